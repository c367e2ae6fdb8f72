/*
 * Compares replies for DiffUtil by equals for both identity and content, so an edited reply counts
 * as one item removed and a new one inserted rather than a change in place.
 */
package app.program.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplyData;

import java.util.Objects;

public final class ReplyDiffCallback extends DiffUtil.ItemCallback<ReplyData> {

    @Override
    public boolean areItemsTheSame(ReplyData oldItem, ReplyData newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(ReplyData oldItem, ReplyData newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
