/*
 * Tells DiffUtil how to compare two BlockUser entries when a new list is submitted. Both checks
 * use BlockUser.equals, so that method decides identity and content alike: entries that differ in
 * anything equals compares count as different items, not as one changed item.
 */
package app.blocklist.diff;

import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockUser;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

public final class BlockUserDiffCallback extends DiffUtil.ItemCallback<BlockUser> {

    @Override
    public boolean areItemsTheSame(BlockUser old, BlockUser newItem) {
        Intrinsics.checkNotNullParameter(old, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(old, newItem);
    }

    @Override
    public boolean areContentsTheSame(BlockUser oldItem, BlockUser newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
