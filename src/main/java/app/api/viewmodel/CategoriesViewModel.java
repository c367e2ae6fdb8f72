package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.Categories;

import java.util.List;

import app.base.sleep.UserInfoViewModel;
import kotlin.Lazy;
import z.n.o;

public final class CategoriesViewModel extends UserInfoViewModel {
    /**
     * Both values are built on first access through their factories, and Lazy then returns that
     * same instance, so getCategories always hands back one LiveData.
     */
    public final Lazy repository = u.e.b.p.e.s2(CategoriesRepositoryFactory.INSTANCE);
    public final Lazy categoriesLiveData = u.e.b.p.e.s2(CategoriesLiveDataFactory.INSTANCE);

    public final o<Resource<List<Categories>>> getCategories() {
        return (o)categoriesLiveData.getValue();
    }
}
