package app.search.fetch;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;

import java.util.List;

import app.base.sleep.UserInfoViewModel;

import kotlin.Lazy;

import z.n.o;

/**
 * Holds search suggestions. getSuggestions casts the Lazy value built from SuggestionsFactory to
 * the declared o type.
 */
public final class SuggestionViewModel extends UserInfoViewModel {

    public final Lazy suggestions$delegate = u.e.b.p.e.s2(SuggestionsFactory.INSTANCE);


    public final Lazy repository$delegate = u.e.b.p.e.s2(SuggestionRepositoryFactory.INSTANCE);

    public final o<Resource<List<String>>> getSuggestions() {
        return (o) suggestions$delegate.getValue();
    }

}
