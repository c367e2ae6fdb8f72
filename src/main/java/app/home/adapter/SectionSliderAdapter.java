/*
 * Shows one section as a single row with a title, a hidden see-more button and a horizontal strip
 * of slider tiles. The constructor hands the whole entity list, with no limit, to one
 * SliderTileAdapter. Every holder created later attaches that adapter to its inner list.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section;

import java.util.List;

public final class SectionSliderAdapter extends RecyclerView.Adapter<SectionSliderAdapter.SectionSliderViewHolder> {
    public final Section section;
    public SliderTileAdapter tileAdapter;

    public SectionSliderAdapter(Section section) {
        super();
        this.section = section;
        SliderTileAdapter sliderTileAdapter = new SliderTileAdapter();
        tileAdapter = sliderTileAdapter;
        // Unlike the grid section, no take is applied, so every entity becomes a tile.
        List<Entity> entities = section.getEntities();
        sliderTileAdapter.items = entities;
        sliderTileAdapter.notifyDataSetChanged();
    }

    @Override
    public SectionSliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionSliderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_slider_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionSliderViewHolder holder, int position) {
        // The more endpoint is stored as the button's tag, but unlike the grid section, no click
        // listener is set on the button here.
        holder.seeMoreButton.setTag(section.getEndpoints().getMore());
        holder.titleView.setText(section.getTitle());
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public final class SectionSliderViewHolder extends RecyclerView.ViewHolder {
        public final Button seeMoreButton;
        public final RecyclerView recyclerView;
        public final TextView titleView;

        public SectionSliderViewHolder(View itemView) {
            super(itemView);
            seeMoreButton = itemView.findViewById(R.id.sliderTileSeeMore);
            recyclerView = itemView.findViewById(R.id.sliderTileRecyclerView);
            titleView = itemView.findViewById(R.id.sliderTileTitle);

            // Horizontal and not reversed, so the first entity sits at the start and the tiles
            // scroll sideways.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            manager.setInitialPrefetchItemCount(4);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            // Uses the outer adapter's tileAdapter, which the constructor set before any holder
            // was created.
            recyclerView.setAdapter(tileAdapter);

            // The button starts hidden, and nothing here shows it again.
            seeMoreButton.setVisibility(View.GONE);
        }
    }
}
