/*
 * Holds a category repository and a category-list LiveData, each created on its first getValue
 * through the factory singletons. Fetching goes to GetCategoryCoroutine, which receives this view
 * model.
 */
package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.Categories;

import java.util.List;

import app.base.UserInfoViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.MutableLiveData;

public final class CategoriesViewModel extends UserInfoViewModel {
    public final Lazy repository = LazyKt.lazy(CategoriesRepositoryFactory.INSTANCE);
    public final Lazy categoriesLiveData = LazyKt.lazy(CategoriesLiveDataFactory.INSTANCE);

    public final MutableLiveData<Resource<List<Categories>>> getCategories() {
        // The raw cast drops the factory's wildcard generics; Lazy caches the holder, so every
        // call returns the same LiveData instance.
        return (MutableLiveData)categoriesLiveData.getValue();
    }

    // Suspends while GetCategoryCoroutine fetches the categories into getCategories().
    public final Object fetchCategories(Continuation<? super Unit> continuation) {
        return new GetCategoryCoroutine(this).run(continuation);
    }
}
