/*
 * Holds the views of an audio player screen built from nested touchable motion layouts, seek bars,
 * labels and an animation view. The constructor takes thirty-two views by position and copies
 * twenty-five of them into fields, one of them into two fields. Nothing here inflates or looks up
 * views, so the caller must supply them in the documented order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvovel.dalvovel_suprone_android.widget.SingleViewTouchableMotionLayout;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;

public final class PlayerScreenBinding {

    public final SingleViewTouchableMotionLayout topMotionLayout;
    public final ImageView audioClosePlayImg;
    public final ImageView audioCoverImg;
    public final TextView audioCurrentPlayPositionLabel;
    public final TextView audioDurationLabel;
    public final ImageView audioPlayImg;
    public final SingleViewTouchableMotionLayout bottomMotionLayout;
    public final SingleViewTouchableMotionLayout audioPlayerMotionLayout;
    public final ImageView audioSecondPlayImg;
    /**
     * audioSecondSeekBar is the first SeekBar argument and audioSeekBar the second.
     */
    public final SeekBar audioSecondSeekBar;
    public final TextView audioSecondTitleLabel;
    public final SeekBar audioSeekBar;
    public final TextView audioTimerLabel;
    public final TextView audioTitleLabel;
    public final TextView backwindLabel;
    public final BookMarkView bookMarkView;
    public final TextView campaignNameLabel;
    public final ImageView channelIcon;
    public final TextView channelNameLabel;
    public final TextView fastForwardLabel;
    public final ImageView minAudioCoverImg;
    public final LottieAnimationView musicView;
    public final ScrollView scrollView;
    public final TextView publishedTimeLabel;
    public final TextView speedLabel;
    public final TextView summaryLabel;


    /**
     * The arguments follow fragment_audio_player's ids in alphabetical order, and each field is
     * named after its id. summaryTitleLabel, the CardViews, the ConstraintLayout and both plain
     * Views are not stored.
     */
    public PlayerScreenBinding(SingleViewTouchableMotionLayout singleViewTouchableMotionLayout,
                               CardView cardView, ImageView imageView, ImageView imageView2,
                               TextView textView,
                               TextView textView2, ImageView imageView3,
                               SingleViewTouchableMotionLayout singleViewTouchableMotionLayout2,
                               ImageView imageView4, SeekBar seekBar, TextView textView3,
                               SeekBar seekBar2, TextView textView4,
                               TextView textView5, TextView textView6, BookMarkView bookMarkView,
                               TextView textView7, ImageView imageView5, CardView cardView2,
                               TextView textView8, ConstraintLayout constraintLayout,
                               View view, View view2, TextView textView9, CardView cardView3, ImageView imageView6, LottieAnimationView lottieAnimationView, ScrollView scrollView, TextView textView10, TextView textView11, TextView textView12, TextView textView13) {

        // topMotionLayout is the first argument, and the CardView after it is dropped.
        this.topMotionLayout = singleViewTouchableMotionLayout;

        // The three ImageViews and two TextViews between the first CardView and the second motion
        // layout fill the close, cover, current position, duration and play fields, in argument
        // order.
        this.audioClosePlayImg = imageView;
        this.audioCoverImg = imageView2;
        this.audioCurrentPlayPositionLabel = textView;
        this.audioDurationLabel = textView2;
        this.audioPlayImg = imageView3;
        // Both fields receive the second motion layout, so either name reaches the same view.
        this.bottomMotionLayout = singleViewTouchableMotionLayout2;
        this.audioPlayerMotionLayout = singleViewTouchableMotionLayout2;
        this.audioSecondPlayImg = imageView4;
        this.audioSecondSeekBar = seekBar;
        this.audioSecondTitleLabel = textView3;
        this.audioSeekBar = seekBar2;
        // The timer, title and backwind labels take textView4 to textView6, which follow the
        // second SeekBar.
        this.audioTimerLabel = textView4;
        this.audioTitleLabel = textView5;
        this.backwindLabel = textView6;
        this.bookMarkView = bookMarkView;
        this.campaignNameLabel = textView7;
        this.channelIcon = imageView5;

        // channelNameLabel is textView8, the label after the second CardView.
        this.channelNameLabel = textView8;
        // fastForwardLabel is textView9, passed after the ConstraintLayout and both plain Views.
        this.fastForwardLabel = textView9;

        // minAudioCoverImg is the ImageView that follows the third CardView.
        this.minAudioCoverImg = imageView6;
        this.musicView = lottieAnimationView;
        this.scrollView = scrollView;
        // The published time, speed and summary labels take textView10 to textView12, in order.
        this.publishedTimeLabel = textView10;
        this.speedLabel = textView11;
        this.summaryLabel = textView12;

    }

}
