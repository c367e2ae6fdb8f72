/*
 * Compares entities for DiffUtil by full equality for identity but only by the favorite value for
 * content. Items differing in any field already count as different items, so the favorite check
 * only runs on equal entities.
 */
package app.program.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.Objects;

public final class FavoriteDiffCallback extends DiffUtil.ItemCallback<Entity> {

    @Override
    public boolean areItemsTheSame(Entity oldItem, Entity newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Entity oldItem, Entity newItem) {
        return oldItem.getFavorite() == newItem.getFavorite();
    }
}
