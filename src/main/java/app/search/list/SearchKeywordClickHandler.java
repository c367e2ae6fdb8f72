/*
 * Row click handler that looks up the tapped keyword by its holder's current adapter position and
 * passes that keyword to the adapter's keyword listener.
 */
package app.search.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchKeywordClickHandler implements View.OnClickListener {
    public final SearchListAdapter adapter;
    public final SearchListAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The position is read at click time and not at creation, because the holder is reused for
        // different rows as the list scrolls.
        int index = this.holder.getAdapterPosition();
        // A row tapped while the list is being replaced has no position yet.
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        SearchListAdapter adapter = this.adapter;
        SearchListAdapter.SearchKeywordListener callback = adapter.itemClickListener;
        // With no listener set, a tap does nothing.
        if (callback != null) {
            String item = adapter.keywords.get(index);
            callback.onKeywordSelected(item);
        }

    }

    public SearchKeywordClickHandler(SearchListAdapter adapter, SearchListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
