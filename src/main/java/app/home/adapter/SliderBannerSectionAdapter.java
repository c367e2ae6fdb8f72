/*
 * Shows one section as a single paged banner with dot tabs and a timed auto-advance. The
 * constructor fills one BannerAdapter with the section's entities. Each BannerViewHolder then
 * attaches that adapter to its ViewPager2, links a TabLayout to the pager and starts an
 * AutoScrollTimer. The timer reaches back through getOwner to restart autoScrollTimer, the field
 * this adapter shares with its holders.
 */
package app.home.adapter;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.home.transformer.ZoomOutPageTransformer;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class SliderBannerSectionAdapter extends RecyclerView.Adapter<SliderBannerSectionAdapter.BannerViewHolder> {
    /**
     * Shared with the holders and AutoScrollTimer. Each new holder cancels the timer held here
     * before it may store its own.
     */
    public CountDownTimer autoScrollTimer;
    public final Section section;
    public BannerAdapter adapter;

    public SliderBannerSectionAdapter(Section section) {
        super();
        this.section = section;
        BannerAdapter bannerAdapter = new BannerAdapter();
        adapter = bannerAdapter;
        List<Entity> entities = section.getEntities();
        bannerAdapter.items = entities;
        bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_slider_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        return 1;
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ViewPager2 viewPager;
        public final TabLayout tabLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.sliderBannerViewpager);
            tabLayout = itemView.findViewById(R.id.dotTabLayout);

            viewPager.setPageTransformer(new ZoomOutPageTransformer());
            // Keeps one page on each side of the current page created off screen.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(adapter);

            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> { }).attach();

            if (autoScrollTimer != null) {
                autoScrollTimer.cancel();
            }
            BannerAdapter bannerAdapter = adapter;
            if (bannerAdapter != null) {
                // Auto-scroll needs at least two pages. With one page or none, no timer is started
                // and any earlier timer stays cancelled.
                int count = bannerAdapter.getItemCount();
                if (count > 1) {
                    // onFinish moves the page after 5000 ms, and onTick ignores the 1000 ms ticks.
                    autoScrollTimer = new AutoScrollTimer(count, 5000L, 1000L, this);
                    if (autoScrollTimer != null) {
                        autoScrollTimer.start();
                    }
                }
            }
        }

        /** The adapter that created this holder. */
        SliderBannerSectionAdapter getOwner() {
            return SliderBannerSectionAdapter.this;
        }
    }
}
