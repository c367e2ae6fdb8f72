package app.home.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.HomeDto;

import app.base.UserInfoViewModel;

import kotlin.Lazy;

import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;

public final class HomeViewModel extends UserInfoViewModel {

    /**
     * Each call reads the pages Lazy. The LiveData inside comes from PagesLiveDataFactory.
     */
    public final MutableLiveData<Resource<HomeDto>> getPages() {
        return (MutableLiveData)this.pages.getValue();
    }

    /** Home screen data observed by the fragment. */
    private final Lazy pages;
    public final Lazy repository;
    public HomeViewModel() {
        // The repository value comes from RepositoryFactory (a new HomeRepository), and pages from an
        // empty MutableLiveData.
        this.repository = LazyKt.lazy(RepositoryFactory.INSTANCE);
        this.pages = LazyKt.lazy(PagesLiveDataFactory.INSTANCE);
    }
}
