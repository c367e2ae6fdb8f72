package app.login.model;

import app.base.sleep.UserInfoViewModel;

import u.e.b.p.e;

import v.g;

import x.a.d0_2;

/**
 * The coroutine context comes from scope3, which is created once for each view model instance.
 */
public final class CoroutineViewModel extends UserInfoViewModel implements d0_2 {
    public final d0_2 scope3 = v.a.a.a.y0.m.o1.c.d();
    public final g liveData$delegate = e.s2(LiveDataFactory.INSTANCE);

    @Override
    public v.x.f getCoroutineContext() {
        return this.scope3.getCoroutineContext();
    }
}
