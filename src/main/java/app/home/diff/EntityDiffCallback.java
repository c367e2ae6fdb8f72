/*
 * Tells DiffUtil how to compare Entity rows by plain equality. Because both checks use equals, an
 * entity whose fields changed is not the same item, so DiffUtil reports a removal plus an
 * insertion instead of an in-place change.
 */
package app.home.diff;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both methods take Entity items and return the same Intrinsics.areEqual result for a pair.
 */
public final class EntityDiffCallback extends DiffUtil.ItemCallback<Entity> {

    @Override
    public boolean areItemsTheSame(Entity oldItem, Entity newItem) {
        // A null argument throws here, before any comparison.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Entity oldItem, Entity newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
