/*
 * View model for the player screen that exposes entity and speed results as LiveData holders. Each
 * holder and the playback repository sit behind a Kotlin Lazy, so its factory runs on first access
 * and later reads return the same object. lazy with only an initializer is synchronized, so
 * concurrent first reads still share one instance.
 */
package app.player.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import app.base.UserInfoViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerViewModel extends UserInfoViewModel {
    public final Lazy playbackRepository = LazyKt.lazy(PlaybackRepositoryFactory.INSTANCE);
    public final Lazy speedLiveData$delegate = LazyKt.lazy(PlayerViewModelSpeedFactory.INSTANCE);

    public final Lazy entityLiveData$delegate = LazyKt.lazy(PlayerViewModelEntityFactory.INSTANCE);

    public final MutableLiveData<Resource<Entity>> getEntityLiveData() {
        return (MutableLiveData)this.entityLiveData$delegate.getValue();
    }

    public final MutableLiveData<Resource<Double>> getSpeedLiveData() {
        return (MutableLiveData)this.speedLiveData$delegate.getValue();
    }

}
