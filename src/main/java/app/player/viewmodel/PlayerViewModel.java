package app.player.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.base.sleep.UserInfoViewModel;

import u.e.b.p.e;

import v.Lazy;

import z.n.o;

public final class PlayerViewModel extends UserInfoViewModel {
    /**
     * Each holder fills from its factory on first getValue, and each factory returns a new object,
     * so instances never share them.
     */
    public final Lazy serviceLazy = e.s2(PlayerViewModelServiceFactory.INSTANCE);
    public final Lazy speedLiveData = e.s2(PlayerViewModelSpeedFactory.INSTANCE);

    public final Lazy entityLiveData = e.s2(PlayerViewModelEntityFactory.INSTANCE);

    public final o<Resource<Entity>> getEntityLiveData() {
        return (o)this.entityLiveData.getValue();
    }

    public final o<Resource<Double>> getSpeedLiveData() {
        return (o)this.speedLiveData.getValue();
    }

}
