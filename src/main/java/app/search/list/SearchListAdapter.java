/*
 * RecyclerView adapter that shows a list of keyword strings, one row per entry, with a divider
 * under every row except the last. A tap on a row goes through SearchKeywordClickHandler to
 * itemClickListener.
 */
package app.search.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {
    /**
     * May stay null, and then taps are ignored.
     */
    public SearchKeywordListener itemClickListener;
    /**
     * Callers replace this list wholesale and then must call notifyDataSetChanged. It starts
     * empty, so getItemCount is 0 before any data is set.
     */
    public List<String> keywords;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder, not on every bind, and finds its row through
        // the holder when clicked.
        view.setOnClickListener(new SearchKeywordClickHandler(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String keyword = this.keywords.get(position);
        // The last keyword has no divider below it.
        if (holder.getAdapterPosition() + 1 == this.keywords.size()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.keywordLabel.setText(keyword);
    }

    @Override
    public int getItemCount() {
        return this.keywords.size();
    }

    public SearchListAdapter() {
        this.keywords = EmptyList.INSTANCE;
    }

    public interface SearchKeywordListener {
        void onKeywordSelected(String keyword);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView keywordLabel;
        public final View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            this.keywordLabel = itemView.findViewById(R.id.searchKeyWordLabel);
            this.divider = itemView.findViewById(R.id.searchItemDivider);
        }
    }
}
