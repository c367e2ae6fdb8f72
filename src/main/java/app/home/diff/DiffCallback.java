package app.home.diff;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Decides whether two home entities count as the same for list diffing. Both checks use full
 * equality, so any field change makes a different item.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<Entity> {
    @Override
    public boolean areItemsTheSame(Entity p1, Entity p2) {
        // Both arguments must be non-null Entity instances: a wrong type fails this cast and a
        // null fails the parameter check.
        Entity oldItem = (Entity)p1;
        Entity newItem = (Entity)p2;
        Intrinsics.checkNotNullParameter((Object)oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((Object)newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Entity p1, Entity p2) {
        Entity oldItem = (Entity)p1;
        Entity newItem = (Entity)p2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
