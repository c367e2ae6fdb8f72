/*
 * Holds a main-thread coroutine scope and three lazily built objects: two broadcast channels of
 * capacity 1 and a favorite repository. Each object is created by its factory singleton the first
 * time it is read. The two getters read the lazy holders, so the first call creates the channel
 * and later calls return that same channel. The view model is itself a CoroutineScope that hands
 * out the MainScope context.
 */
package app.audio.actions;

import okhttp3.ResponseBody;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Favorite;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BroadcastChannel;

public final class AudioViewModel implements CoroutineScope {
    public final CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();

    /**
     * LazyKt.lazy with no mode is synchronized, so concurrent first reads still create a single
     * channel.
     */
    public final Lazy favoriteChannel$delegate = LazyKt.lazy(FavoriteChannelFactory.INSTANCE);

    public final Lazy resultChannel$delegate = LazyKt.lazy(ResultChannelFactory.INSTANCE);

    /**
     * Built on first getValue only; no getter for it appears in this class.
     */
    public final Lazy favoriteRepository = LazyKt.lazy(FavoriteRepositoryFactory.INSTANCE);

    public final BroadcastChannel<Resource<Favorite>> get_postAudioToPlayListChannel() {
        return (BroadcastChannel) this.favoriteChannel$delegate.getValue();
    }

    public final BroadcastChannel<Resource<ResponseBody>> get_downloadChannel() {
        return (BroadcastChannel) this.resultChannel$delegate.getValue();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineScope.getCoroutineContext();
    }
}
