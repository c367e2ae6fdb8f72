/*
 * Shows rating summaries in a RecyclerView, one row per Rating, each giving the comment count, the
 * average to one decimal place and the same average on a star bar. The constructor picks the list,
 * each view holder wires its row's button to the callback passed in, and onBindViewHolder fills
 * the labels from ratings at that position. The ratings field is public and is swapped from
 * outside, so whoever swaps it must also call notifyDataSetChanged. The coroutine context comes
 * from a main scope the adapter creates for itself.
 */
package app.comment.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Rating;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class WriteCommentAdapter extends RecyclerView.Adapter<WriteCommentAdapter.CommentViewHolder>
        implements CoroutineScope {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public List<Rating> ratings;
    public final Function0<Unit> writeCommentCallBack;

    public WriteCommentAdapter(List<Rating> list, Function0<Unit> writeCommentCallBack, int defaultsMask) {
        // 第 0 位为 1 时使用空列表
        if ((defaultsMask & 1) != 0) {
            list = CollectionsKt.emptyList();
        }
        ratings = list;
        this.writeCommentCallBack = writeCommentCallBack;
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final TextView commentCountLabel;
        public final TextView starValueLabel;
        public final RatingBar ratingBar;
        public final Button writeCommentBtn;

        public CommentViewHolder(View itemView) {
            super(itemView);
            commentCountLabel = itemView.findViewById(R.id.commentCountLabel);
            starValueLabel = itemView.findViewById(R.id.starValueLabel);
            ratingBar = itemView.findViewById(R.id.commentRatingBar);
            writeCommentBtn = itemView.findViewById(R.id.writeCommentBtn);

            commentCountLabel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Every row's button calls the same writeCommentCallBack, and the row position is not
            // passed on.
            writeCommentBtn.setOnClickListener(view -> writeCommentCallBack.invoke());
        }
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_write_comment,
                parent,
                false
        );
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Rating rating = ratings.get(position);
        holder.commentCountLabel.setText(String.format(
                holder.commentCountLabel.getContext().getString(R.string.comment_count), rating.getCount()));
        // The label is rounded half up to one decimal in the default locale, e.g. 4.25 becomes
        // "4.3", while the rating bar gets the unrounded value cast to float.
        holder.starValueLabel.setText(String.format("%.1f", rating.getAvg()));
        holder.ratingBar.setRating((float) rating.getAvg());
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Delegates to the MainScope made with the adapter, so coroutines launched on it use the
        // main dispatcher.
        return scope.getCoroutineContext();
    }
}
