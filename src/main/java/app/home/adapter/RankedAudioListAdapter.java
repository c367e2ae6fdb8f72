/*
 * Shows one home section as a titled vertical list of audio items. The constructor builds an
 * AudioSliderAdapter and submits the section's entities straight to its differ. The single view
 * holder attaches that adapter to its RecyclerView. Binding sets the section title and always
 * hides the see-more button.
 */
package app.home.adapter;

import android.content.Context;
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

import app.comment.adapter.AudioSliderAdapter;
import app.program.diff.EntityDiffCallback;

public final class RankedAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Section section;
  /**
   * Set in the constructor and attached by the view holder. A list submitted later to its differ
   * would change the visible rows.
   */
  public AudioSliderAdapter rankedAdapter;

  public RankedAudioListAdapter(Section section) {
    this.section = section;
    AudioSliderAdapter adapter =
        new AudioSliderAdapter(
            new EntityDiffCallback(), true, true);
    this.rankedAdapter = adapter;
    List<Entity> entities =
        this.section.getEntities();
    // The list goes in once, at construction. Changes to the section afterwards are not
    // resubmitted.
    adapter.differ.submitList(entities);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RankedAudioViewHolder viewHolder = (RankedAudioViewHolder) holder;
    viewHolder.titleLabel.setText(this.section.getTitle());
    // Hidden on every bind, so the button never shows in this row.
    viewHolder.seeMoreButton.setVisibility(View.GONE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_ranked_audio_list, parent, false);
    return new RankedAudioViewHolder(view);
  }

  @Override
  public int getItemCount() {
    // Always one row. The section's items live in the nested list, not in this adapter.
    return 1;
  }

  public final class RankedAudioViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleLabel;

    public final Button seeMoreButton;

    public final RecyclerView recyclerView;

    public RankedAudioViewHolder(View itemView) {
      super(itemView);
      View foundView = itemView.findViewById(R.id.rankedAudioListTitle);
      this.titleLabel = (TextView) foundView;
      foundView = itemView.findViewById(R.id.rankedAudioListSeeMore);
      this.seeMoreButton = (Button) foundView;
      foundView = itemView.findViewById(R.id.rankedAudioListRecyclerView);
      this.recyclerView = (RecyclerView) foundView;
      Context context = itemView.getContext();
      LinearLayoutManager layout =
          new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
      // Lays out the first 4 nested items ahead of time when this list sits inside another
      // scrolling list.
      layout.setInitialPrefetchItemCount(4);
      // Marks the nested list as fixed size so its content changes do not ask for a new layout of
      // this row.
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(layout);
      recyclerView.setAdapter(RankedAudioListAdapter.this.rankedAdapter);
    }
  }
}
