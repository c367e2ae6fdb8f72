/*
 * Binds entity rows for a horizontal audio list, keeping its own AsyncListDiffer as the source of
 * items so that item counts, binding and the paired AudioSliderClickListener all read the same
 * current list. Each row shows a title, a status view, a campaign icon and an optional 1-based
 * ranking. The adapter is also a coroutine scope on the main thread, and it starts a list-update
 * coroutine from its constructor. Items must be submitted through differ, because getItemCount and
 * onBindViewHolder never read the list that ListAdapter keeps for itself.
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
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Campaign;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.audio.view.AudioStatusView;

import app.program.diff.EntityDiffCallback;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.util.ViewUtils;

public final class AudioSliderAdapter extends ListAdapter implements CoroutineScope {
    /**
     * Main-thread scope that getCoroutineContext exposes, so coroutines launched on this adapter
     * run on the UI thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Not final: a change shows only on rows that are bound after it, because nothing here
     * triggers a rebind.
     */
    public boolean showRanking;
    public final boolean openOnClick;
    /**
     * Holds the displayed list; the click listener indexes into it with the holder's adapter
     * position.
     */
    public final AsyncListDiffer<Entity> differ;

    public AudioSliderAdapter(
            EntityDiffCallback diffCallBack,
            boolean showRanking,
            boolean openOnClick
    ) {
        super(diffCallBack);
        this.showRanking = showRanking;
        this.openOnClick = openOnClick;
        // Launched before differ is assigned; with the default start the coroutine is dispatched
        // on the main scope rather than run inline here.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AudioListUpdateCoroutine(this).run(continuation));
        differ = new AsyncListDiffer<>(this, diffCallBack);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioViewHolder holder = (AudioViewHolder) viewHolder;
        Entity entity = differ.getCurrentList().get(position);
        holder.statusImg.bindData(entity);
        // The detail line is hidden on every bind, so a recycled row never shows it.
        holder.detailLabel.setVisibility(View.GONE);
        holder.titleLabel.setText(entity.getTitle());

        Campaign campaign = entity.getCampaign();
        // A null campaign passes a null image source, leaving loadImage to show the fallback
        // resource.
        ViewUtils.loadImage(holder.iconView, campaign != null ? campaign.getImage() : null, 2131231003);

        // Ranking is 1-based: the row at adapter position 0 shows "1" and the one at position 4
        // shows "5".
        holder.rankingLabel.setText(String.valueOf(holder.getAdapterPosition() + 1));
        // The text is set even when hidden, so toggling showRanking needs only a rebind.
        holder.rankingLabel.setVisibility(showRanking ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.item_container_slider_audio_list,
                        parent,
                        false
                );
        AudioViewHolder holder = new AudioViewHolder(view);
        // One listener per holder; it looks up the position when clicked, not when the row is
        // created.
        view.setOnClickListener(new AudioSliderClickListener(this, holder));
        return holder;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final TextView detailLabel;
        public final TextView titleLabel;
        public final ImageView iconView;
        public final TextView rankingLabel;
        public final AudioStatusView statusImg;

        public AudioViewHolder(View itemView) {
            super(itemView);
            detailLabel = itemView.findViewById(R.id.sliderAudioListDetailLabel);
            titleLabel = itemView.findViewById(R.id.sliderAudioListTitleLabel);
            iconView = itemView.findViewById(R.id.sliderAudioListIcon);
            rankingLabel = itemView.findViewById(R.id.sliderAudioListRankingLabel);
            statusImg = itemView.findViewById(R.id.sliderAudioListStatusImg);
        }
    }
}
