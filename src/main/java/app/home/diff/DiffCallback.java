/*
 * Lets DiffUtil compare home Entity items by equals alone, for both identity and content, so an
 * item whose fields changed counts as one removed and one inserted rather than an update.
 */
package app.home.diff;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class DiffCallback extends DiffUtil.ItemCallback<Entity> {
    @Override
    public boolean areItemsTheSame(Entity oldItem, Entity newItem) {
        // Both arguments must be non-null: a null fails the parameter check.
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
