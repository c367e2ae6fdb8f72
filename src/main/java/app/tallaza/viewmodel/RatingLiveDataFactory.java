/*
 * Zero-argument function used as the lazy initializer for rating data. Each invoke call creates a
 * new empty MutableLiveData, and INSTANCE is built once at class load.
 */
package app.tallaza.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RatingLiveDataFactory extends Lambda implements Function0 {
    public static final RatingLiveDataFactory INSTANCE;

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public RatingLiveDataFactory() {
        super(0);
    }

    static {
        INSTANCE = new RatingLiveDataFactory();
    }
}
