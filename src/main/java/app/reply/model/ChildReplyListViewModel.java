/*
 * Keeps a mutable list of reply entities and hands out snapshot copies, so callers iterate a list
 * that later edits to entities cannot change.
 */
package app.reply.model;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.ArrayList;
import java.util.List;

import app.base.UserInfoViewModel;

import kotlin.collections.CollectionsKt;

public final class ChildReplyListViewModel extends UserInfoViewModel {

    public List<Entity> entities = new ArrayList<>();

    public final List<Entity> copyEntities() {
        return CollectionsKt.toList(this.entities);
    }
}
