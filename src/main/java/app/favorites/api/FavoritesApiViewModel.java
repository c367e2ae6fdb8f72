/*
 * Holds favorites state for a view model: a MutableLiveData of Resource<FavoritesPage> and an
 * ApiRepository, each built on first read of its Lazy delegate by its own single-instance factory.
 * getFavorites forces and returns the live data, while getRepository hands back the Lazy itself
 * rather than the repository.
 */
package app.favorites.api;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.favorites.response.FavoritesPage;

import app.data.remote.api.ApiRepository;
import app.base.UserInfoViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesApiViewModel extends UserInfoViewModel {
    /**
     * The Lazy caches the one MutableLiveData its factory builds, so every getFavorites call on
     * this instance returns the same object.
     */
    public final Lazy favoritesLiveData$delegate = LazyKt.lazy(FavoritesLiveDataFactory.INSTANCE);
    public final Lazy repository$delegate = LazyKt.lazy(FavoritesRepositoryFactory.INSTANCE);

    public final MutableLiveData<Resource<FavoritesPage>> getFavorites() {
        return (MutableLiveData) this.favoritesLiveData$delegate.getValue();
    }

    /**
     * The repository delegate itself; its value is built on first read.
     */
    public final Lazy getRepository() {
        return this.repository$delegate;
    }

    /**
     * A stateless zero-argument function: super(0) gives its arity, and each invoke returns a new
     * MutableLiveData.
     */
    public static final class FavoritesLiveDataFactory extends Lambda<MutableLiveData<Resource<FavoritesPage>>> implements Function0<MutableLiveData<Resource<FavoritesPage>>> {
        public static final FavoritesLiveDataFactory INSTANCE = new FavoritesLiveDataFactory();

        public FavoritesLiveDataFactory() {
            super(0);
        }

        @Override // Function0
        public MutableLiveData<Resource<FavoritesPage>> invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class FavoritesRepositoryFactory extends Lambda<ApiRepository> implements Function0<ApiRepository> {
        public static final FavoritesRepositoryFactory INSTANCE = new FavoritesRepositoryFactory();

        public FavoritesRepositoryFactory() {
            super(0);
        }

        @Override // Function0
        public ApiRepository invoke() {
            return new ApiRepository();
        }
    }
}
