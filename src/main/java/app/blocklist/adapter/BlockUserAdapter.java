/*
 * Shows the blocked-user list as rows of image, name and one toggle button. The rows come from the
 * adapter's own AsyncListDiffer: callers pass new lists to differ.submitList, and getItemCount and
 * onBindViewHolder both read differ.getCurrentList(). Each holder wires its button to the single
 * click listener given to the constructor, and every bind tags the button with the row position.
 * The adapter is also a CoroutineScope backed by a main-thread scope.
 */
package app.blocklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blocklist.diff.BlockUserDiffCallback;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.menu.response.BlockUser;

import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;
import app.util.ViewUtils;

public final class BlockUserAdapter extends ListAdapter implements CoroutineScope {
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, and getCoroutineContext hands out
     * this context, so coroutines launched on the adapter run on the main thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public final View.OnClickListener onBlockClickListener;

    public BlockUserAdapter(BlockUserDiffCallback diffCallBack, View.OnClickListener onBlockOrUnBlockClickL) {
        super(diffCallBack);
        Intrinsics.checkNotNullParameter(diffCallBack, "diffCallBack");
        Intrinsics.checkNotNullParameter(onBlockOrUnBlockClickL, "onBlockOrUnBlockClickL");
        this.onBlockClickListener = onBlockOrUnBlockClickL;
        // The differ is built with this adapter and reports its list changes to this adapter's
        // notify methods, which is why submitList on it redraws the rows.
        this.differ = new AsyncListDiffer<>(this, diffCallBack);
    }

    @Override
    public final int getItemCount() {
        // Count and binding both read differ.getCurrentList(), so positions always match the list
        // being shown.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final BlockUserAdapter.BlockUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies the row layout's params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BlockUserAdapter.BlockUserViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // get throws if position is outside the current list; RecyclerView only binds positions
        // below getItemCount, which reads the same list.
        BlockUser element = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(element, "differ.currentList[position]");
        BlockUserAdapter.BlockUserViewHolder holder = (BlockUserAdapter.BlockUserViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(element, "item");
        View itemView = holder.itemView;
        // Every row's button shares one listener, so this tag is what ties a clicked View to its
        // row. It is set again on each bind because holders are reused for other positions.
        holder.blockButton.setTag(holder.getAdapterPosition());
        ViewUtils.loadImage(holder.blockedUserImage, element.getImage());
        holder.blockedUserName.setText(element.getName());
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Button button;
        // isBlock true gives the R.string.unblock label on the grey background, and false gives
        // R.string.blocked on the other one. Both branches set text and background, so a recycled
        // holder never keeps the previous row's look.
        if (element.isBlock()) {
            button = holder.blockButton;
            button.setText(context.getString(R.string.unblock));
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_corner_25_grey_bg));
        } else {
            button = holder.blockButton;
            button.setText(context.getString(R.string.blocked));
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_corner_25_bg));
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Payloads are ignored, so a partial update such as notifyItemChanged runs the full bind.
        this.onBindViewHolder(holder, position);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }


    /**
     * Looks up the three views once for each inflated row, so binds never repeat findViewById. It
     * is an inner class so it can reach the adapter's listener.
     */
    public final class BlockUserViewHolder extends RecyclerView.ViewHolder {
        public final TextView blockedUserName;

        public final ImageView blockedUserImage;

        public final Button blockButton;

        public BlockUserViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            // Each lookup is checked before the cast, so an id missing from item_block throws
            // NullPointerException when the holder is created, not during a bind.
            View view = itemView.findViewById(R.id.blockedUserImg);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.blockedUserImg)");
            this.blockedUserImage = (ImageView) view;
            view = itemView.findViewById(R.id.blockedUserNameLabel);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.blockedUserNameLabel)");
            this.blockedUserName = (TextView) view;
            view = itemView.findViewById(R.id.blockOrUnBlockBtn);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.blockOrUnBlockBtn)");
            this.blockButton = (Button) view;
            this.blockButton.setOnClickListener(BlockUserAdapter.this.onBlockClickListener);
        }
    }

    public final AsyncListDiffer<BlockUser> differ;

}
