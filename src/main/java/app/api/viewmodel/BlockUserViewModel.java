/*
 * Keeps a public mutable list of BlockUser entries; getBlockUsers returns a new list copied from
 * it, so callers get a snapshot.
 */
package app.api.viewmodel;

import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockUser;

import java.util.ArrayList;
import java.util.List;

import app.base.UserInfoViewModel;
import kotlin.collections.CollectionsKt;

public final class BlockUserViewModel extends UserInfoViewModel {

    public List<BlockUser> blockUsers = new ArrayList<>();

    final public List<BlockUser> getBlockUsers() {
        return CollectionsKt.toList(blockUsers);
    }
}
