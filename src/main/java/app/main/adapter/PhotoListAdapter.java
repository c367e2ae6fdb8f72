/*
 * Shows a list of photo URLs in a RecyclerView, one image per item. onCreateViewHolder inflates
 * item_photo into a ViewHolder, and onBindViewHolder loads the URL at that position through
 * ViewUtils.loadImage. Every item shares one click listener, which forwards to the optional
 * Callback. The list starts empty, so the item count is 0 until submitPhotoList is called.
 */
package app.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;

import java.util.List;

import app.util.ViewUtils;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;


public final class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Callback callback;
    /**
     * One instance serves all items and reports no position, so the callback cannot tell which
     * photo was tapped. With no callback set, clicks are ignored.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Callback callback = PhotoListAdapter.this.callback;
            if (callback != null) {
                callback.onItemClick();
            }
        }
    };
    /**
     * getItemCount and onBindViewHolder both read this list, so a bound position is always below
     * its size.
     */
    public List<String> photoUrls = EmptyList.INSTANCE;

    /**
     * Replaces the whole list and redraws every page.
     */
    public final void submitPhotoList(List<String> list) {
        this.photoUrls = list;
        notifyDataSetChanged();
    }

    /**
     * Sets the callback that the shared click listener reports to.
     */
    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onItemClick();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View photoImg = view.findViewById(R.id.photoImg);
            Intrinsics.checkNotNullExpressionValue(photoImg, "itemView.findViewById(R.id.photoImg)");
            // The image view is looked up once per holder, so later binds reuse it instead of
            // searching the item view again.
            this.imageView = (ImageView) photoImg;
        }
    }

    @Override
    public int getItemCount() {
        return this.photoUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        String photoUrl = this.photoUrls.get(position);
        Intrinsics.checkNotNullParameter(photoUrl, "item");
        viewHolder.itemView.setOnClickListener(this.clickListener);
        ViewUtils.loadImage(viewHolder.imageView, photoUrl);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the item's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }
}
