/*
 * Supplies HomeViewModel's lazy pages holder: each invoke returns a fresh MutableLiveData with no
 * value, and the lazy calls it once.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagesLiveDataFactory extends Lambda implements Function0 {
    public static final PagesLiveDataFactory INSTANCE = new PagesLiveDataFactory();

    @Override
    public MutableLiveData invoke() {
        return new MutableLiveData();
    }

    public PagesLiveDataFactory() {
        super(0);
    }
}
