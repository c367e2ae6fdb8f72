/*
 * Shows one home section as a horizontal pager of audio items, three per page, under the section
 * title. The constructor passes the entities to ViewUtils.setRanking, splits them into groups of
 * three and gives the groups to a SliderAudioListAdapter created with its first argument false.
 * The single view holder snaps one page at a time and attaches that adapter. Binding sets the
 * title and hides the see-more label.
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

public final class SliderAudioSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Section section;
  /**
   * Its groups are filled in the constructor. The view holder attaches this same adapter when it
   * is built.
   */
  public SliderAudioListAdapter sliderAdapter;

  public SliderAudioSectionAdapter(Section section) {
    this.section = section;
    // Called on the entities before they are grouped, so the grouped items are the same objects.
    ViewUtils.setRanking(section.getEntities());
    boolean fullWidth =
        this.section.getEntities().size() <= 3;
    SliderAudioListAdapter adapter =
        new SliderAudioListAdapter(false, true, fullWidth);
    this.sliderAdapter = adapter;
    // For example, 5 entities give groups of 3 and 2. An empty section gives no groups, so the
    // slider shows nothing.
    List data = CollectionsKt.chunked(
        this.section.getEntities(), 3);
    adapter.groups = data;
    // The groups are set on the field directly, so a full refresh is requested.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SliderAudioListViewHolder viewHolder = (SliderAudioListViewHolder) holder;
    viewHolder.titleLabel.setText(this.section.getTitle());
    // Hidden on every bind, so the see-more label never shows for this section.
    viewHolder.seeMoreLabel.setVisibility(View.GONE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_slider_audio_list, parent, false);
    return new SliderAudioListViewHolder(view);
  }

  @Override
  public int getItemCount() {
    // Always a single row that carries the whole slider.
    return 1;
  }

  public final class SliderAudioListViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;
    public final TextView titleLabel;
    public final TextView seeMoreLabel;

    public SliderAudioListViewHolder(View itemView) {
      super(itemView);
      View recyclerView = itemView.findViewById(R.id.sliderAudioListRecyclerView);
      this.recyclerView = (RecyclerView) recyclerView;
      View titleLabel =
          itemView.findViewById(R.id.sliderAudioListTitle);
      this.titleLabel = (TextView) titleLabel;
      View seeMoreLabel =
          itemView.findViewById(R.id.sliderAudioListSeeMore);
      this.seeMoreLabel = (TextView) seeMoreLabel;
      // Keeps the nested slider from taking focus when it is touched.
      this.recyclerView.setFocusableInTouchMode(false);
      PagerSnapHelper snapHelper = new PagerSnapHelper();
      // Each swipe settles with one page centred.
      snapHelper.attachToRecyclerView(this.recyclerView);
      Context context = itemView.getContext();
      // Two items are prefetched when this list is nested in another RecyclerView.
      LinearLayoutManager layout = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
      layout.setInitialPrefetchItemCount(2);
      // Fixed size means content changes inside the slider do not re-measure this row.
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setLayoutManager(layout);
      this.recyclerView.setAdapter(SliderAudioSectionAdapter.this.sliderAdapter);
    }
  }

}
