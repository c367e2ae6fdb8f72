package app.reply.model;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.ArrayList;
import java.util.List;

import app.base.sleep.UserInfoViewModel;

import x.a.d0_2;

public final class CoroutineEntityList extends UserInfoViewModel implements d0_2 {

    /**
     * Starts empty and may be replaced by callers.
     */
    public List<Entity> entities = (List) (new ArrayList());
    public final d0_2 scope;

    @Override
    public v.x.f getCoroutineContext() {
        // Always delegates to the scope created once in the constructor, so every call returns
        // that same scope's context.
        return this.scope.getCoroutineContext();
    }

    public final List<Entity> copyEntities() {
        return v.v.g.N(this.entities);
    }

    public CoroutineEntityList() {
        super();
        this.scope = v.a.a.a.y0.m.o1.c.d();
    }
}
