/*
 * Shows a read-only list of comments, each with an author avatar, a star rating, the author's
 * name, the text and a publish date. Items come from the adapter's own AsyncListDiffer and not
 * from ListAdapter's internal list. No click handling is attached to the rows.
 */
package app.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.ReplyData;

import app.program.diff.ReplyDiffCallback;

import app.util.ViewUtils;

public final class CommentAdapter extends ListAdapter {

    /**
     * Holds the displayed replies; both getItemCount and onBindViewHolder read its current list,
     * so updates must be submitted here.
     */
    public final AsyncListDiffer<ReplyData> differ;

    public CommentAdapter(ReplyDiffCallback diffCallBack) {
        super(diffCallBack);
        differ = new AsyncListDiffer<>(this, diffCallBack);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        ReplyData data = differ.getCurrentList().get(position);
        // getAuthor() is dereferenced with no null check, so every reply must have an author.
        ViewUtils.loadImage(holder.iconView, data.getAuthor().getImage(), 2131231003);
        // The rating goes straight into the RatingBar, which shows it within its own star count
        // and step size.
        holder.ratingBar.setRating(data.getRating());
        holder.nameLabel.setText(data.getAuthor().getName());
        holder.contentLabel.setText(data.getContent());
        // The pattern gives a four-digit year, a two-digit month and a two-digit day, joined by
        // slashes.
        holder.publisherLabel.setText(ViewUtils.formatDate(data.getPublishedTime(), "yyyy/MM/dd"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // Rows get no click listener, unlike the audio and stan adapters.
        return new CommentViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_comment,
                        parent,
                        false
                )
        );
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final RatingBar ratingBar;
        public final ImageView iconView;
        public final TextView nameLabel;
        public final TextView contentLabel;
        public final TextView publisherLabel;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ratingBar = itemView.findViewById(R.id.commentRatingBar);
            iconView = itemView.findViewById(R.id.commentIcon);
            nameLabel = itemView.findViewById(R.id.commentNameLabel);
            contentLabel = itemView.findViewById(R.id.commentContentLabel);
            publisherLabel = itemView.findViewById(R.id.commentPublisherLabel);
        }
    }
}
