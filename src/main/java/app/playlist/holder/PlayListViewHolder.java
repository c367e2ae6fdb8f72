/*
 * Fills one playlist row from an Entity: title, campaign image, publish date, status view, and a
 * remaining-time label with a progress bar computed from the audio duration and the last play
 * position. The play type string decides whether the status view or the local delete icon becomes
 * visible.
 */
package app.playlist.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Audio;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Campaign;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;

import java.util.Arrays;

import app.audio.ui.PlayType;
import app.ui.binding.AudioItemBinding;
import app.util.ViewUtils;

public final class PlayListViewHolder extends RecyclerView.ViewHolder {

    public AudioItemBinding binding;

    public PlayListViewHolder(final View itemView) {
        super(itemView);
        this.binding = AudioItemBinding.bind(itemView);
    }


    /**
     * playType must be non-null, since equals is called on it. It is compared with the PlayType
     * enum names, so any other string leaves both the status view and the delete icon untouched.
     */
    public final void bindItem(final Entity item, final String playType) {
        View view = this.itemView;
        TextView tv = this.binding.titleLabel;
        tv.setText(item.getTitle());
        ImageView iv = this.binding.icon;
        Campaign campaign = item.getCampaign();
        // A missing campaign passes a null image to loadImage, along with the same constant third
        // argument.
        ViewUtils.loadImage(iv, campaign != null ? campaign.getImage() : null, 2131231003);
        TextView publishedLabel = this.binding.publishedLabel;
        publishedLabel.setText(ViewUtils.formatDate(item.getPublishedTime(), "yyyy/MM/dd"));
        this.binding.statusView.bindData(item);
        if (playType.equals(PlayType.LIST.name())) {
            LinearLayout downloadView = this.binding.statusView;
            downloadView.setVisibility(View.VISIBLE);
        } else if (playType.equals(PlayType.OFFLINE.name())) {
            ImageView deleteView = this.binding.deleteLocalImg;
            deleteView.setVisibility(View.VISIBLE);
        }
        // A last play position of zero hides and empties the label and resets the bar to 0 of 0.
        if (item.getLastPlayEndSec() == 0.0d) {
            TextView hiddenLabel = this.binding.remainingTimeLabel;
            hiddenLabel.setVisibility(View.GONE);
            TextView clearedLabel = this.binding.remainingTimeLabel;
            clearedLabel.setText("");
            ProgressBar maxBar = this.binding.playListItemProgressBar;
            maxBar.setMax(0);
            ProgressBar progressBar = this.binding.playListItemProgressBar;
            progressBar.setProgress(0);
        } else {
            TextView shownLabel = this.binding.remainingTimeLabel;
            shownLabel.setVisibility(View.VISIBLE);
            // Stays 0 when the entity has no audio.
            double duration = 0.0d;
            Audio audio = item.getAudio();
            if (audio != null) {
                duration = audio.getDuration();
            }

            TextView remainingLabel = this.binding.remainingTimeLabel;
            String template = view.getContext().getString(R.string.remaining_time);
            // Remaining playback time formatted as hh:mm:ss
            double remaining = duration - item.getLastPlayEndSec();
            // For duration 3785 and last play end 60, remaining is 3725: hours 1, minutes 125 / 60
            // = 2, and seconds (3725 - 120) % 60 = 5, giving 01:02:05. Subtracting the minutes
            // first still works because the hour part is a multiple of 60.
            int minutes = (int) ((remaining % 3600.0d) / 60.0d);
            String hoursText = String.format("%02d", Arrays.copyOf(new Object[]{(int) (remaining / 3600.0d)}, 1));
            String minutesText = String.format("%02d", Arrays.copyOf(new Object[]{minutes}, 1));
            String secondsText = String.format("%02d", Arrays.copyOf(new Object[]{(int) ((remaining - minutes * 60) % 60.0d)}, 1));

            // The three parts, joined with colons, fill the single placeholder of the
            // remaining_time string. String.format without a Locale uses the default locale.
            String remainingText = String.format(template, Arrays.copyOf(new Object[]{hoursText + ":" + minutesText + ":" + secondsText}, 1));
            remainingLabel.setText(remainingText);
            ProgressBar maxBar = this.binding.playListItemProgressBar;
            // Both values are cut to whole seconds, so the bar shows played seconds out of total
            // seconds.
            maxBar.setMax((int) duration);
            ProgressBar progressBar = this.binding.playListItemProgressBar;
            progressBar.setProgress((int) item.getLastPlayEndSec());
        }

    }


}
