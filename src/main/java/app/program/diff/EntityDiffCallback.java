/*
 * Compares entities for DiffUtil by equals for both identity and content, so any changed field
 * makes an item count as removed and inserted rather than changed in place.
 */
package app.program.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.Objects;

public final class EntityDiffCallback extends DiffUtil.ItemCallback<Entity> {

    @Override
    public boolean areItemsTheSame(Entity oldItem, Entity newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Entity oldItem, Entity newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
