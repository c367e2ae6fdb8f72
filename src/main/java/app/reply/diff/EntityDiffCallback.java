/*
 * Tells RecyclerView's DiffUtil how to compare reply entities. Both callbacks use Objects.equals
 * on the two entities, so the item check and the content check always give the same answer. What
 * counts as equal is decided by Entity's equals.
 */
package app.reply.diff;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class EntityDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Entity oldEntity = (Entity) oldItem;
        Entity newEntity = (Entity) newItem;
        return Objects.equals(oldEntity, newEntity);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Entity oldEntity = (Entity) oldItem;
        Entity newEntity = (Entity) newItem;
        return Objects.equals(oldEntity, newEntity);
    }
}
