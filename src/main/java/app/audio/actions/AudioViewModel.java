package app.audio.actions;

import c0.j0;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Favorite;

import u.e.b.p.e;

import v.a.a.a.y0.m.o1.c;
import v.g;
import v.x.f;

import x.a.d0_2;

/**
 * Its coroutine context is the context of the scope created when the view model is built.
 */
public final class AudioViewModel implements d0_2 {
    public final d0_2 coroutineScope = c.d();

    /**
     * Each delegate is built from a factory's INSTANCE. The getters read it through getValue on
     * every call.
     */
    public final g favoriteChannel$delegate = e.s2(FavoriteChannelFactory.INSTANCE);

    public final g resultChannel$delegate = e.s2(ResultChannelFactory.INSTANCE);

    public final g trackSource$delegate = e.s2(FavoriteRepositoryFactory.INSTANCE);

    public final x.a.c2.g<Resource<Favorite>> getFavoriteChannel() {
        return (x.a.c2.g) this.favoriteChannel$delegate.getValue();
    }

    public final x.a.c2.g<Resource<j0>> getResultChannel() {
        return (x.a.c2.g) this.resultChannel$delegate.getValue();
    }

    @Override
    public f getCoroutineContext() {
        return coroutineScope.getCoroutineContext();
    }
}
