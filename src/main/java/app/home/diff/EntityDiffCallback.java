package app.home.diff;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both methods cast to Entity, so any other item type throws ClassCastException, and both return
 * the same j.a result for a pair.
 */
public final class EntityDiffCallback extends DiffUtil.ItemCallback<Entity> {

    @Override
    public boolean areItemsTheSame(Entity oldItem, Entity newItem) {
        Entity entity = (Entity) oldItem;
        Entity entity2 = (Entity) newItem;
        Intrinsics.checkNotNullParameter(entity, "oldItem");
        Intrinsics.checkNotNullParameter(entity2, "newItem");
        return Intrinsics.areEqual(entity, entity2);
    }

    @Override
    public boolean areContentsTheSame(Entity oldItem, Entity newItem) {
        Entity entity = (Entity) oldItem;
        Entity entity2 = (Entity) newItem;
        Intrinsics.checkNotNullParameter(entity, "oldItem");
        Intrinsics.checkNotNullParameter(entity2, "newItem");
        return Intrinsics.areEqual(entity, entity2);
    }
}
