package app.blocklist.diff;

import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockUser;

import v.z.c.Intrinsics;

import app.chatbox.swipe.DiffUtil;

/**
 * Both checks use the same whole-object equals, so they always agree, and an item changed in place
 * still compares equal to itself.
 */
public final class BlockUserDiffCallback extends DiffUtil.ItemCallback<BlockUser> {

    @Override
    public boolean a(BlockUser old, BlockUser newItem) {
        Intrinsics.e(old, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return Intrinsics.a(old, newItem);
    }

    @Override
    public boolean b(BlockUser oldItem, BlockUser newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return Intrinsics.a(oldItem, newItem);
    }
}
