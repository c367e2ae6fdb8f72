/*
 * Binds a list of entities to image tiles that show a picture and a title. Each created tile gets
 * a click listener that looks up its entity from the holder's position at click time.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.Collections;
import java.util.List;

public final class ImageTileAdapter extends RecyclerView.Adapter<ImageTileAdapter.ImageTileViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until an owner assigns a list and calls
     * notifyDataSetChanged.
     */
    public List<Entity> items = Collections.emptyList();

    @Override
    public ImageTileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile, parent, false);
        ImageTileViewHolder holder = new ImageTileViewHolder(view);
        // The listener is attached once per created view, not on each bind. It looks up the entity
        // when clicked, so a recycled view reports the item it now shows.
        view.setOnClickListener(new ImageTileClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageTileViewHolder holder, int position) {
        Entity item = items.get(position);

        ViewUtils.loadImage(holder.imageView, item.getImage(), 2131231003);
        holder.titleView.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ImageTileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleView;

        public ImageTileViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.tileImg);
            titleView = itemView.findViewById(R.id.tileTitleLabel);
        }
    }
}
