package app.search.fetch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Zero-argument function shared as INSTANCE. Each invoke returns a new MutableLiveData.
 */
public final class SearchEntriesFactory extends Lambda implements Function0 {

    public static final SearchEntriesFactory INSTANCE = new SearchEntriesFactory();

    public SearchEntriesFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
