package app.search.fetch;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.search.response.SearchEntries;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base.UserInfoViewModel;

/**
 * Holds search results. getEntries casts the Lazy value from SearchEntriesFactory to a MutableLiveData of
 * Resource of SearchEntries.
 */
public final class SearchApiViewModel extends UserInfoViewModel {

    public final Lazy entries$delegate = LazyKt.lazy(SearchEntriesFactory.INSTANCE);

    public final MutableLiveData<Resource<SearchEntries>> getEntries() {
        return (MutableLiveData) entries$delegate.getValue();
    }

    /**
     * The repository value comes from SearchRepositoryFactory through a Lazy delegate.
     */
    public final Lazy repository$delegate = LazyKt.lazy(SearchRepositoryFactory.INSTANCE);

    public final Lazy getRepository() {
        return repository$delegate;
    }

    /**
     * Holds search suggestions. getSuggestions casts the Lazy value built from SuggestionsFactory
     * to the declared MutableLiveData type.
     */
    public final Lazy suggestions$delegate = LazyKt.lazy(SuggestionsFactory.INSTANCE);

    public final MutableLiveData<Resource<List<String>>> getSuggestions() {
        return (MutableLiveData) suggestions$delegate.getValue();
    }

    /**
     * Fetches the hot keywords in this view model's scope; the result arrives on getSuggestions.
     */
    public final void getHotSearchList() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new HotSearchFetch(this).fetch(continuation));
    }
}
