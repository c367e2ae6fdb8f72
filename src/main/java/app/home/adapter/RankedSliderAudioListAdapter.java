/*
 * Shows one ranked section as a horizontal pager of audio items, three per page. The constructor
 * passes the entities to ViewUtils.setRanking, splits them into groups of three and hands the
 * groups to a SliderAudioListAdapter. The single view holder attaches that adapter to a
 * RecyclerView that snaps one page at a time. It differs from SliderAudioSectionAdapter in the
 * first SliderAudioListAdapter argument (true here) and in the layout ids.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Section;

import java.util.List;

import app.util.ViewUtils;

import kotlin.collections.CollectionsKt;

public final class RankedSliderAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Section section;
  public SliderAudioListAdapter sliderAdapter;


  public RankedSliderAudioListAdapter(Section section) {
    this.section = section;
    // Called on the entities before they are grouped, so each group holds the same objects this
    // call received.
    ViewUtils.setRanking(section.getEntities());
    boolean fullWidth =
        this.section.getEntities().size() <= 3;
    SliderAudioListAdapter adapter =
        new SliderAudioListAdapter(true, true, fullWidth);
    this.sliderAdapter = adapter;
    // Splits the entities into lists of at most three. For example, 7 entities give groups of 3, 3
    // and 1, and an empty list gives no groups.
    List data = CollectionsKt.chunked(
        this.section.getEntities(), 3);
    adapter.groups = data;
    // The groups were assigned directly to the field, so the nested adapter is told to redraw
    // everything.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RankedSliderAudioViewHolder viewHolder = (RankedSliderAudioViewHolder) holder;
    viewHolder.titleLabel.setText(this.section.getTitle());
    // Hidden on every bind, so this row never shows the see-more label.
    viewHolder.seeMoreLabel.setVisibility(View.GONE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_ranked_slider_audio_list, parent, false);
    return new RankedSliderAudioViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  public final class RankedSliderAudioViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;
    public final TextView titleLabel;
    public final TextView seeMoreLabel;

    public RankedSliderAudioViewHolder(View itemView) {
      super(itemView);
      View foundView = itemView.findViewById(R
          .id.rankedSliderAudioListRecyclerView);
      this.recyclerView = (RecyclerView) foundView;
      foundView = itemView.findViewById(R.id.rankedSliderAudioListTitle);
      this.titleLabel = (TextView) foundView;
      foundView = itemView.findViewById(R.id.rankedSliderAudioListSeeMore);
      this.seeMoreLabel = (TextView) foundView;
      // Keeps the slider from taking focus on touch.
      recyclerView.setFocusableInTouchMode(false);
      PagerSnapHelper snapHelper = new PagerSnapHelper();
      // Makes each fling stop with one page snapped into view.
      snapHelper.attachToRecyclerView(recyclerView);
      Context context = itemView.getContext();
      LinearLayoutManager layout =
          new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
      // Lays out two pages ahead of time while this row is nested in another scrolling list.
      layout.setInitialPrefetchItemCount(2);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(layout);
      recyclerView.setAdapter(RankedSliderAudioListAdapter.this.sliderAdapter);
    }
  }
}
