/*
 * Lists campaign entities, each with an image, a title, a category line and a bookmark toggle.
 * Items come from the adapter's own AsyncListDiffer. Full binds go through
 * StanViewHolder.bindItem. Binds that carry a payload refresh only the bookmark icon, so a change
 * to a bookmark does not redraw the image or text. Each row gets a StanClickListener that opens
 * the tapped entity.
 */
package app.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;

import app.program.diff.FavoriteDiffCallback;

import app.campaign.CampaignCategories;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.util.ViewUtils;

public final class StanAdapter extends ListAdapter implements CoroutineScope {

    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public final AsyncListDiffer<Entity> differ;

    public StanAdapter(FavoriteDiffCallback diffCallBack) {
        super(diffCallBack);
        differ = new AsyncListDiffer<>(this, diffCallBack);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StanViewHolder holder = (StanViewHolder) viewHolder;
        // A bind without payloads always redraws the whole row through bindItem.
        holder.bindItem(differ.getCurrentList().get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        StanViewHolder holder = (StanViewHolder) viewHolder;
        // An empty payload list means the whole row must be redrawn.
        if (payloads.isEmpty()) {
            holder.bindItem(differ.getCurrentList().get(position));
        } else {
            // Partial update only refreshes the bookmark icon
            Entity entity = differ.getCurrentList().get(position);
            BookMarkView bookMarkView = holder.bookMarkView;
            bookMarkView.withEntity(entity);
            // The flag is set before updateIcon, as in bindItem, so the icon is computed in
            // campaign mode in both bind paths.
            bookMarkView.isCampaign = true;
            bookMarkView.updateIcon();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.item_stan,
                        parent,
                        false
                );
        StanViewHolder holder = new StanViewHolder(view);
        // The listener keeps the holder and reads its position on each tap, so it stays correct
        // after moves.
        view.setOnClickListener(new StanClickListener(this, holder));
        return holder;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public final class StanViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public final TextView nameLabel;
        public final TextView categoryLabel;
        public final BookMarkView bookMarkView;

        public StanViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.stanIcon);
            nameLabel = itemView.findViewById(R.id.stanNameLabel);
            categoryLabel = itemView.findViewById(R.id.stanCategoryLabel);
            bookMarkView = itemView.findViewById(R.id.stanBookMarkView);
        }

        public final void bindItem(Entity item) {
            ViewUtils.loadImage(iconView, item.getImage(), 2131231003);
            nameLabel.setText(item.getTitle());

            // A null category list leaves categoryName empty, and the label shows the format with
            // an empty argument.
            Iterable categories = item.getCategories();
            String categoryName = "";
            if (categories != null) {
                Iterator iterator = categories.iterator();
                while (iterator.hasNext()) {
                    // Each name is prepended with a trailing space, so the order is reversed:
                    // categories a then b give "B A ", where A and B are the names that
                    // getCampaignCategory maps them to.
                    categoryName = CampaignCategories.getCampaignCategory((String) iterator.next()) + " " + categoryName;
                }
            }

            // The format string is expected to hold one placeholder, which receives the joined
            // category names.
            String format = itemView.getContext().getString(R.string.categories);
            categoryLabel.setText(String.format(format, categoryName));

            bookMarkView.withEntity(item);
            bookMarkView.isCampaign = true;
            bookMarkView.updateIcon();
        }
    }
}
