/*
 * Binds entities to horizontal slider tiles, loading each image with Glide and setting each title.
 * Each created tile gets a click listener that finds its entity by the holder's position at click
 * time.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

public final class SliderTileAdapter extends RecyclerView.Adapter<SliderTileAdapter.SliderTileViewHolder> {
    /**
     * Empty until the owning section adapter assigns its list, so the strip shows no tiles before
     * then.
     */
    public List<Entity> items = Collections.emptyList();

    @Override
    public SliderTileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider_tile, parent, false);
        SliderTileViewHolder holder = new SliderTileViewHolder(view);
        // Attached once per created view. Recycled views keep this listener, which reads the
        // holder's position when clicked.
        view.setOnClickListener(new SliderTileClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(SliderTileViewHolder holder, int position) {
        Entity item = items.get(position);
        // Glide loads the entity's image into the view and replaces any earlier request on this
        // recycled ImageView.
        Glide.with(holder.itemView.getContext()).load(item.getImage()).into(holder.imageView);
        holder.titleView.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class SliderTileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;

        public SliderTileViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sliderTileImg);
            titleView = itemView.findViewById(R.id.sliderTileTitleLabel);
        }
    }
}
