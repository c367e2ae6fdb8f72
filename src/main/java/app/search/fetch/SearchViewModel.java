package app.search.fetch;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.search.response.SearchEntries;

import kotlin.Lazy;

import z.n.o;

import app.base.sleep.UserInfoViewModel;

/**
 * Holds search results. getEntries casts the Lazy value from SearchEntriesFactory to an o of
 * Resource of SearchEntries.
 */
public final class SearchViewModel extends UserInfoViewModel {

    public final Lazy entries$delegate = u.e.b.p.e.s2(SearchEntriesFactory.INSTANCE);

    public final o<Resource<SearchEntries>> getEntries() {
        return (o) entries$delegate.getValue();
    }

    /**
     * The repository value comes from SearchRepositoryFactory through a Lazy delegate.
     */
    public final Lazy repository$delegate = u.e.b.p.e.s2(SearchRepositoryFactory.INSTANCE);
}
