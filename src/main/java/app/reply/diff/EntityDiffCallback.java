package app.reply.diff;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import v.z.c.j;

import app.chatbox.swipe.s;

/**
 * Both checks compare whole entities with the same equality test, and any item that is not an
 * Entity fails the cast.
 */
public final class EntityDiffCallback extends s.e {

    @Override
    public boolean a(Object oldItem, Object newItem) {
        Entity oldEntity = (Entity) oldItem;
        Entity newEntity = (Entity) newItem;
        return j.a(oldEntity, newEntity);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        Entity oldEntity = (Entity) oldItem;
        Entity newEntity = (Entity) newItem;
        return j.a(oldEntity, newEntity);
    }
}
