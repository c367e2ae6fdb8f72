package app.home.diff;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import v.z.c.j;

import app.chatbox.swipe.s;

/**
 * Both methods cast to Entity, so any other item type throws ClassCastException, and both return
 * the same j.a result for a pair.
 */
public final class EntityDiffCallback extends s.e {

    @Override
    public boolean a(Object oldItem, Object newItem) {
        Entity entity = (Entity) oldItem;
        Entity entity2 = (Entity) newItem;
        j.e(entity, "oldItem");
        j.e(entity2, "newItem");
        return j.a(entity, entity2);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        Entity entity = (Entity) oldItem;
        Entity entity2 = (Entity) newItem;
        j.e(entity, "oldItem");
        j.e(entity2, "newItem");
        return j.a(entity, entity2);
    }
}
