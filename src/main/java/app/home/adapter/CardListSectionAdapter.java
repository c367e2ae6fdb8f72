/*
 * Wraps a home section in a single row that holds a vertical nested list of post cards. The
 * constructor builds one CardListAdapter and fills it synchronously from the section's entities.
 * The view holder then attaches that same adapter to its RecyclerView. The see-more button is
 * always hidden.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section;

import app.home.diff.DiffCallback;

public final class CardListSectionAdapter extends RecyclerView.Adapter<CardListSectionAdapter.CardListViewHolder> {

  public final Section section;
  /**
   * Created and filled in the constructor, before any holder exists. The holder reads it when it
   * is built.
   */
  public CardListAdapter cardAdapter;

  public CardListSectionAdapter(final Section section) {
    this.section = section;
    DiffCallback diffCallBack = new DiffCallback();
    CardListAdapter adapter =
        new CardListAdapter(diffCallBack, true, true, true, false);
    cardAdapter = adapter;
    // Blocks until the entities are in the card adapter's differ, so the list is filled before it
    // is first shown.
    adapter.updateList(this.section.getEntities());
  }

  @Override
  public CardListViewHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_card_list, parent, false);
    return new CardListViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CardListViewHolder holder, int position) {
    // The see-more button is hidden on every bind, and nothing here shows it again.
    holder.seeMoreButton.setVisibility(View.GONE);
  }

  // The whole section is shown as a single nested card list.
  @Override
  public int getItemCount() {
    return 1;
  }

  public final class CardListViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;
    public final Button seeMoreButton;

    public CardListViewHolder(View itemView) {
      super(itemView);
      View recyclerView = itemView.findViewById(R.id.cardListRecyclerView);
      this.recyclerView = (RecyclerView) recyclerView;
      View seeMoreButton = itemView.findViewById(R.id.cardListSeeMore);
      this.seeMoreButton = (Button) seeMoreButton;
      Context context = itemView.getContext();
      LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(context);
      linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
      // Keeps up to 10 off-screen card views ready for reuse without rebinding.
      this.recyclerView.setItemViewCacheSize(10);
      this.recyclerView.setLayoutManager(linearLayoutManager);
      this.recyclerView.setAdapter(CardListSectionAdapter.this.cardAdapter);
    }
  }

}
