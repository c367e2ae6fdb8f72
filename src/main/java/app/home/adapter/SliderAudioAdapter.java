/*
 * Binds a fixed list of audio entities to horizontal slider cells. Each cell shows a title, a
 * campaign image, an audio status view and a rank label. A click listener tied to the view holder
 * is attached once, when the cell is created. The showDivider argument is accepted but not stored.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Campaign;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;

import java.util.List;

import app.util.ViewUtils;

public final class SliderAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


  /**
   * Held as passed in. Item count and binding read it directly, so a change to it needs a notify
   * call to show.
   */
  public final List<Entity> entities;
  /**
   * Decides only whether the rank label is visible.
   */
  public final boolean showRank;

  public SliderAudioAdapter(List<Entity> data, boolean showRank,
      boolean showDivider) {
    this.entities = data;
    this.showRank = showRank;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_container_slider_audio_list, parent, false);
    SliderAudioViewHolder viewHolder = new SliderAudioViewHolder(view);
    // Set once per created view, not per bind, so recycled cells keep the same listener object.
    view.setOnClickListener(new EntityDetailClickListener(this, viewHolder));
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SliderAudioViewHolder viewHolder = (SliderAudioViewHolder) holder;
    Entity item = this.entities.get(position);
    viewHolder.titleLabel.setText(item.getTitle());
    Campaign campaign = item.getCampaign();
    // When the entity has no campaign, a null image is passed along with the fixed fallback
    // resource id.
    ViewUtils.loadImage(
        viewHolder.iconView,
        campaign != null ? campaign.getImage() : null,
        2131231003);
    // Passes the whole entity to the status view to render.
    viewHolder.statusView.bindData(item);
    // The rank text is still set while the label is hidden.
    viewHolder.rankLabel.setVisibility(
        this.showRank ? View.VISIBLE : View.GONE);
    // The rank is shown as its plain decimal text.
    viewHolder.rankLabel.setText(String.valueOf(item.getRank()));
  }

  @Override
  public int getItemCount() {
    // Equals the size of the list given at construction, and 0 when it is empty.
    return this.entities.size();
  }

  public final class SliderAudioViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleLabel;

    public final ImageView iconView;

    public final TextView rankLabel;

    public final AudioStatusView statusView;

    public SliderAudioViewHolder(View itemView) {
      super(itemView);
      View foundView = itemView.findViewById(R.id.sliderAudioListTitleLabel);
      this.titleLabel = (TextView) foundView;
      foundView = itemView.findViewById(R.id.sliderAudioListIcon);
      this.iconView = (ImageView) foundView;
      foundView = itemView.findViewById(R.id.sliderAudioListRankingLabel);
      this.rankLabel = (TextView) foundView;
      foundView = itemView.findViewById(R.id.sliderAudioListStatusImg);
      this.statusView = (AudioStatusView) foundView;
    }
  }
}
