/*
 * Shows a list of Entity rows in a RecyclerView, reading every count and item from its own
 * AsyncListDiffer field rather than from the list held by ListAdapter. onCreateViewHolder inflates
 * each row and wires a click listener on the row and cover image, plus a long-click listener on
 * the row. Both listeners look up the current entity by the holder's position at event time. A
 * full bind delegates to PlayListViewHolder.bindItem with the playType string, while a bind with
 * payloads only refreshes the progress bar and remaining-time label. showDeleteDialog builds the
 * confirmation dialog whose confirm label forwards the entity to the OnDeleteListener.
 */
package app.audio.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Audio;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.Collection;
import java.util.List;

import app.audio.ui.OnDeleteListener;
import app.home.diff.EntityDiffCallback;
import app.playlist.holder.PlayListViewHolder;
import app.ui.binding.AudioItemBinding;
import app.util.ViewUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PlayListAdapter extends ListAdapter implements CoroutineScope {
    /**
     * Coroutine scope on the main dispatcher; getCoroutineContext delegates to it, so coroutines
     * launched on this adapter run in this scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public final String playType;
    public final OnDeleteListener onDeleteListener;

    /**
     * Source for getItemCount, both bind overloads and the listeners' lookups, so rows reflect
     * only what has been submitted to this differ.
     */
    public final AsyncListDiffer<Entity> differ;

    public PlayListAdapter(EntityDiffCallback diffCallBack, String playType, OnDeleteListener onDeleteListener) {
        super(diffCallBack);
        Intrinsics.checkNotNullParameter(diffCallBack, "diffCallBack");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(onDeleteListener, "onDeleteListener");
        this.playType = playType;
        this.onDeleteListener = onDeleteListener;
        // The same diff callback drives both this differ and the superclass, and the differ
        // reports its list updates straight to this adapter.
        differ = new AsyncListDiffer<>(this, diffCallBack);
    }

    @Override
    public final int getItemCount() {
        Collection currentList = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        return currentList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PlayListViewHolder.
        PlayListViewHolder holder = (PlayListViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Entity item = differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
        holder.bindItem(item, playType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        PlayListViewHolder holder = (PlayListViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Empty payloads mean a full rebind, identical to the two-argument overload.
        if (payloads.isEmpty()) {
            Entity item = differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
            holder.bindItem(item, playType);
            return;
        }
        Entity item = differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
        Entity entity = item;
        Intrinsics.checkNotNullParameter(entity, "item");
        // A missing Audio counts as zero duration, which sets the bar's max to 0 and hides the
        // remaining label below.
        Audio audio = entity.getAudio();
        double duration;
        if (audio != null) {
            duration = audio.getDuration();
        } else {
            duration = 0.0;
        }
        ProgressBar progressBar = holder.binding.playListItemProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.playListItemProgressBar");
        // Casting truncates toward zero: a duration of 299.9 seconds gives a max of 299, and a
        // lastPlayEndSec of 120.5 gives progress 120.
        progressBar.setMax((int) duration);
        progressBar = holder.binding.playListItemProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.playListItemProgressBar");
        progressBar.setProgress((int) entity.getLastPlayEndSec());
        double lastPlayEndSec = entity.getLastPlayEndSec();
        TextView remainingLabel;
        // The label text is cleared whenever the label is hidden.
        if (duration <= 0.0) {
            remainingLabel = holder.binding.remainingLabel;
            remainingLabel.setVisibility(View.GONE);
            remainingLabel.setText("");
        } else {
            remainingLabel = holder.binding.remainingLabel;
            remainingLabel.setVisibility(View.VISIBLE);
            // Example: duration 300.0 and lastPlayEndSec 120.5 give (300.0 - 120.5) * 1000 =
            // 179500 milliseconds for ViewUtils.formatDuration, whose result fills the
            // remaining_time format string.
            String text = remainingLabel.getContext().getString(R.string.remaining_time);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.remaining_time)");
            // Formats the remaining time into the label text
            remainingLabel.setText(String.format(text, ViewUtils.formatDuration((long) ((duration - lastPlayEndSec) * 1000))));
        }
        return;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated with parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        AudioItemBinding binding = AudioItemBinding.bind(inflater.inflate(R.layout.item_play_list, parent, false));
        Intrinsics.checkNotNullExpressionValue(binding, "ItemPlayListBinding.bind\u2026e\n            )\n        )");
        ConstraintLayout itemView = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemPlayListBinding.root");
        PlayListViewHolder holder = new PlayListViewHolder(itemView);
        // One listener instance serves both the row and its cover image; it tells them apart by
        // the clicked view.
        PlayListClickListener clickListener = new PlayListClickListener(this, holder, binding, parent);
        binding.rootView.setOnClickListener(clickListener);
        binding.coverImage.setOnClickListener(clickListener);
        // Long-pressing the row opens the same delete dialog that a cover-image tap opens.
        binding.rootView.setOnLongClickListener(new PlayListLongClickListener(this, holder, parent));
        return holder;
    }

    /**
     * Builds and shows the delete confirmation for one entity, with the entity's title formatted
     * into the delete_audio string as the heading.
     */
    public static final void showDeleteDialog(PlayListAdapter adapter, Context context, Entity entity, OnDeleteListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_audio_delete, null);
        TextView cancelLabel = view.findViewById(R.id.cancelDeleteLabel);
        TextView confirmLabel = view.findViewById(R.id.confirmDeleteLabel);
        TextView deleteTitleView = view.findViewById(R.id.deleteAudioTitle);
        Intrinsics.checkNotNullExpressionValue(deleteTitleView, "deleteAudioTitle");
        String format = context.getString(R.string.delete_audio);
        Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.delete_audio)");
        String title = String.format(format, new Object[]{entity.getTitle()});
        Intrinsics.checkNotNullExpressionValue(title, "java.lang.String.format(format, *args)");
        deleteTitleView.setText(title);
        // The dialog is created first because the confirm and cancel listeners each hold it so
        // they can cancel it.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        dialog.show();
        // Confirm forwards the entity to the listener and then closes the dialog; cancel only
        // closes it.
        confirmLabel.setOnClickListener(new DeleteConfirmListener(listener, entity, dialog));
        cancelLabel.setOnClickListener(new DeleteCancelListener(dialog));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

}
