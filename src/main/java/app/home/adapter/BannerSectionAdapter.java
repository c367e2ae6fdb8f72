/*
 * Wraps one home section of banners as a single-row adapter whose row is a ViewPager2 paging
 * through the section's entities. The constructor creates one BannerAdapter and fills it with the
 * section's entities. Each BannerPagerViewHolder then sets that shared adapter on its pager, with
 * a zoom-out page transformer. Binding does nothing beyond its checks, since all content is in
 * place when the holder is built.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section;

import java.util.List;

import app.ui.home.transformer.ZoomOutPageTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class BannerSectionAdapter extends RecyclerView.Adapter {
    /**
     * One instance is shared by every pager holder this adapter creates.
     */
    public BannerAdapter bannerAdapter;
    public final Section section;

    public final class BannerPagerViewHolder extends RecyclerView.ViewHolder {
        public final ViewPager2 pager;

        public BannerPagerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View pagerView = view.findViewById(R.id.bannerViewpager);
            Intrinsics.checkNotNullExpressionValue(pagerView, "itemView.findViewById(R.id.bannerViewpager)");
            ViewPager2 viewPager2 = (ViewPager2) pagerView;
            this.pager = viewPager2;
            viewPager2.setPageTransformer(new ZoomOutPageTransformer());
            viewPager2.setOffscreenPageLimit(1);
            // The inner class reads the outer adapter's bannerAdapter, which the constructor has
            // already filled, so the pager shows all entities as soon as the holder exists.
            viewPager2.setAdapter(BannerSectionAdapter.this.bannerAdapter);
        }
    }

    public BannerSectionAdapter(Section section) {
        Intrinsics.checkNotNullParameter(section, "section");
        this.section = section;
        BannerAdapter adapter = new BannerAdapter();
        this.bannerAdapter = adapter;
        List<Entity> entities = this.section.getEntities();
        Intrinsics.checkNotNullParameter(entities, "bannerList");
        adapter.items = entities;
        adapter.notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Always one row, because the whole section is a single pager.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BannerPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter((BannerPagerViewHolder) holder, "holder");
        Intrinsics.checkNotNullParameter(section, "item");
    }
}
