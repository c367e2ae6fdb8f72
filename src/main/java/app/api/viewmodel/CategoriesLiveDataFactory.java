/*
 * Zero-argument Kotlin function object that builds an empty MutableLiveData for a resource-wrapped
 * category list; CategoriesViewModel passes its INSTANCE to LazyKt.lazy, so the holder is created
 * on first access.
 */
package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.Categories;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class CategoriesLiveDataFactory extends Lambda<MutableLiveData<Resource<? extends List<? extends Categories>>>> implements Function0<MutableLiveData<Resource<? extends List<? extends Categories>>>> {
    public static final CategoriesLiveDataFactory INSTANCE = new CategoriesLiveDataFactory();

    public CategoriesLiveDataFactory() {
        // super(0) declares arity 0, matching the Function0 invoke that takes no parameters.
        super(0);
    }

    @Override
    public MutableLiveData<Resource<? extends List<? extends Categories>>> invoke() {
        return new MutableLiveData<>();
    }
}
