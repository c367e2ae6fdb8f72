package app.favorites.api;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.favorites.response.FavoritesPage;

import app.data.remote.api.ApiRepository;
import app.base.sleep.UserInfoViewModel;

import u.e.b.p.e;

import v.g;
import v.z.c.k;

import z.n.o;

/**
 * Exposes the favorites result to the fragment. The factories below build the holder and the
 * repository behind the two delegate fields.
 */
public final class FavoritesApiViewModel extends UserInfoViewModel {
    public final g favoritesLiveData$delegate = e.s2(FavoritesLiveDataFactory.INSTANCE);
    public final g repository$delegate = e.s2(FavoritesRepositoryFactory.INSTANCE);

    /**
     * Every call returns the value held by favoritesLiveData$delegate.
     */
    public final o<Resource<FavoritesPage>> getFavorites() {
        return (o) this.favoritesLiveData$delegate.getValue();
    }

    /**
     * Creates a new holder for the favorites resource each time it is invoked.
     */
    public static final class FavoritesLiveDataFactory extends k implements v.z.b.a<o<Resource<FavoritesPage>>> {
        public static final FavoritesLiveDataFactory INSTANCE = new FavoritesLiveDataFactory();

        public FavoritesLiveDataFactory() {
            super(0);
        }

        @Override // v.z.b.a
        public o<Resource<FavoritesPage>> invoke() {
            return new o<>();
        }
    }

    /**
     * Creates a new ApiRepository each time it is invoked.
     */
    public static final class FavoritesRepositoryFactory extends k implements v.z.b.a<ApiRepository> {
        public static final FavoritesRepositoryFactory INSTANCE = new FavoritesRepositoryFactory();

        public FavoritesRepositoryFactory() {
            super(0);
        }

        @Override // v.z.b.a
        public ApiRepository invoke() {
            return new ApiRepository();
        }
    }
}
