/*
 * Shows one section as a single row holding a title, a hidden see-more button and a three-column
 * grid of at most three image tiles. The constructor fills the tile adapter before any holder
 * exists, and each holder created later attaches that same adapter to its inner grid. The outer
 * adapter always reports exactly one item.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GridSectionAdapter extends RecyclerView.Adapter<GridSectionAdapter.GridSectionViewHolder> {
    public final Section section;
    public ImageTileAdapter tileAdapter;
    public final View.OnClickListener seeMoreClickListener;

    public GridSectionAdapter(Section section) {
        super();
        this.section = section;
        ImageTileAdapter imageTileAdapter = new ImageTileAdapter();
        tileAdapter = imageTileAdapter;
        // take keeps the first three entities, or fewer if the section has fewer; a five-entity
        // section shows only entities 0 to 2.
        List<Entity> tileList = CollectionsKt.take(section.getEntities(), 3);
        imageTileAdapter.items = tileList;
        imageTileAdapter.notifyDataSetChanged();
        seeMoreClickListener = view -> { };
    }

    @Override
    public GridSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridSectionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(GridSectionViewHolder holder, int position) {
        // Storing the more endpoint as the button tag lets a shared listener read it from the
        // clicked view.
        holder.seeMoreButton.setTag(section.getEndpoints().getMore());
        holder.seeMoreButton.setOnClickListener(seeMoreClickListener);
        holder.titleView.setText(section.getTitle());
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public final class GridSectionViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView titleView;
        public final Button seeMoreButton;

        public GridSectionViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.tileRecyclerView);
            titleView = itemView.findViewById(R.id.tileTitle);
            seeMoreButton = itemView.findViewById(R.id.tileSeeMore);

            // Span count 3 with at most three tiles puts every tile in one row.
            LinearLayoutManager manager = new GridLayoutManager(itemView.getContext(), 3);
            manager.setInitialPrefetchItemCount(4);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            // Reads the outer adapter's tileAdapter, which the constructor has already set, so
            // every holder's grid shares one tile adapter.
            recyclerView.setAdapter(tileAdapter);

            // The button starts hidden, and nothing in this adapter shows it again.
            seeMoreButton.setVisibility(View.GONE);
        }
    }
}
