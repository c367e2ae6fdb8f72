package app.search.fetch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Zero-argument function shared as INSTANCE. Each invoke returns a new MutableLiveData.
 */
public final class SuggestionsFactory extends Lambda implements Function0 {

    public static final SuggestionsFactory INSTANCE = new SuggestionsFactory();

    public SuggestionsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
