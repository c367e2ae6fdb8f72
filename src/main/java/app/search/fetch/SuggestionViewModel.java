package app.search.fetch;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;

import java.util.List;

import app.base.UserInfoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds search suggestions. getSuggestions casts the Lazy value built from SuggestionsFactory to
 * the declared MutableLiveData type.
 */
public final class SuggestionViewModel extends UserInfoViewModel {

    public final Lazy suggestions$delegate = LazyKt.lazy(SuggestionsFactory.INSTANCE);


    public final Lazy repository$delegate = LazyKt.lazy(SuggestionRepositoryFactory.INSTANCE);

    public final MutableLiveData<Resource<List<String>>> getSuggestions() {
        return (MutableLiveData) suggestions$delegate.getValue();
    }

}
