package app.search.fetch;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.search.response.SearchEntries;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

import app.base.UserInfoViewModel;

/**
 * Holds search results. getEntries casts the Lazy value from SearchEntriesFactory to a MutableLiveData of
 * Resource of SearchEntries.
 */
public final class SearchViewModel extends UserInfoViewModel {

    public final Lazy entries$delegate = LazyKt.lazy(SearchEntriesFactory.INSTANCE);

    public final MutableLiveData<Resource<SearchEntries>> getEntries() {
        return (MutableLiveData) entries$delegate.getValue();
    }

    /**
     * The repository value comes from SearchRepositoryFactory through a Lazy delegate.
     */
    public final Lazy repository$delegate = LazyKt.lazy(SearchRepositoryFactory.INSTANCE);
}
