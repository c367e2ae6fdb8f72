/*
 * Adapter for a single section row that shows a title above a nested vertical keyword list.
 * updateSection stores a new pair of title and keyword list and rebinds the row. Each bind builds
 * a fresh SearchListAdapter, passes on the keyword listener, and loads the section's keywords into
 * it.
 */
package app.search.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;

import java.util.List;

import kotlin.Pair;

import kotlin.collections.EmptyList;

public final class SearchSectionAdapter extends RecyclerView.Adapter<SearchSectionAdapter.ViewHolder> {
    public SearchListAdapter searchListAdapter;
    public final SearchListAdapter.SearchKeywordListener itemClickListener;
    /**
     * Starts as an empty title with an empty list, so a bind before updateSection shows nothing
     * instead of failing on null.
     */
    public Pair<String, ? extends List<String>> section;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_section, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // There is only one item, so this tag is always 0.
        itemView.setTag(position);
        Pair<String, ? extends List<String>> item = this.section;
        holder.titleLabel.setText(item.getFirst());
        // A new keyword list adapter is created on every bind.
        this.searchListAdapter = new SearchListAdapter();
        // Without a listener, the inner adapter's listener stays null and taps do nothing.
        if (this.itemClickListener != null) {
            this.searchListAdapter.itemClickListener = this.itemClickListener;
        }

        Context context = holder.itemView.getContext();
        // false keeps the order top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(this.searchListAdapter);
        SearchListAdapter adapter = this.searchListAdapter;
        adapter.keywords = item.getSecond();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, so the section is shown even when its keyword list is
        // empty.
        return 1;
    }

    public final void updateSection(Pair<String, ? extends List<String>> section) {
        this.section = section;
        // Rebinding the single row is what moves the new keywords into a new inner adapter.
        notifyDataSetChanged();
    }

    public SearchSectionAdapter(SearchListAdapter.SearchKeywordListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.section = new Pair<>("", EmptyList.INSTANCE);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleLabel;
        public final RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.titleLabel = itemView.findViewById(R.id.searchTitleLabel);
            this.recyclerView = itemView.findViewById(R.id.searchRecyclerView);
        }
    }
}
