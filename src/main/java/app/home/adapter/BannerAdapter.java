/*
 * Shows a list of banner entities with one image per item. Each holder's view is inflated from
 * item_banner, bound by loading the entity's image into bannerImg, and given a BannerClickListener
 * that opens the entity at the holder's current position. items starts empty and is replaced as a
 * whole by BannerSectionAdapter, which then calls notifyDataSetChanged.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.List;

import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends RecyclerView.Adapter {
    /**
     * Swapped as a whole list; getItemCount reads its size, so an empty list shows no banners.
     */
    public List<Entity> items = CollectionsKt.emptyList();

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View imageView = view.findViewById(R.id.bannerImg);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.bannerImg)");
            this.image = (ImageView) imageView;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        BannerViewHolder bannerViewHolder = new BannerViewHolder(inflate);
        // The listener is created once per holder and looks up the position at click time, so a
        // recycled holder opens the item it currently shows.
        inflate.setOnClickListener(new BannerClickListener(this, bannerViewHolder));
        return bannerViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
        // position must be below items.size(), the count getItemCount reports.
        Entity entity = this.items.get(position);
        Intrinsics.checkNotNullParameter(entity, "item");
        ImageView imageView = bannerViewHolder.image;
        ViewUtils.loadImage(imageView, entity.getImage());
    }
}
