package app.login.model;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds no state, so one INSTANCE is shared. Each invoke() returns a new MutableLiveData.
 */
public final class CodeLiveDataFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CodeLiveDataFactory INSTANCE = new CodeLiveDataFactory();

    public CodeLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
