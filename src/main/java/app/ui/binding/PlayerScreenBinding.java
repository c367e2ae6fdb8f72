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

/**
 * Holder for the player screen. topMotionLayout is the first argument and bottomMotionLayout is
 * the second SingleViewTouchableMotionLayout.
 */
public final class PlayerScreenBinding {

    public final SingleViewTouchableMotionLayout topMotionLayout;
    public final ImageView coverImage;
    public final ImageView thumbImage;
    public final TextView titleLabel;
    public final TextView artistLabel;
    public final ImageView shareImage;
    public final SingleViewTouchableMotionLayout bottomMotionLayout;
    public final ImageView playImage;
    /**
     * progressSeekBar is the first SeekBar argument and volumeSeekBar the second. Swapping them
     * swaps seek and volume.
     */
    public final SeekBar progressSeekBar;
    public final TextView currentTimeLabel;
    public final SeekBar volumeSeekBar;
    public final TextView durationLabel;
    public final TextView nextLabel;
    public final TextView prevLabel;
    public final BookMarkView bookMarkView;
    public final TextView repeatLabel;
    public final ImageView repeatImage;
    public final TextView lyricLabel;
    public final TextView moreLabel;
    public final ImageView closeImage;
    public final LottieAnimationView lottieView;
    public final ScrollView scrollView;
    public final TextView descriptionLabel;
    public final TextView categoryLabel;
    public final TextView tagLabel;


    /**
     * TextViews one to seven become title, artist, current time, duration, next, prev and repeat.
     * Eight is lyricLabel, nine is moreLabel, and ten to twelve are description, category and tag.
     * The thirteenth TextView, the CardViews, the ConstraintLayout and both plain Views are not
     * stored.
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

        this.topMotionLayout = singleViewTouchableMotionLayout;

        this.coverImage = imageView;
        this.thumbImage = imageView2;
        this.titleLabel = textView;
        this.artistLabel = textView2;
        this.shareImage = imageView3;
        this.bottomMotionLayout = singleViewTouchableMotionLayout2;
        this.playImage = imageView4;
        this.progressSeekBar = seekBar;
        this.currentTimeLabel = textView3;
        this.volumeSeekBar = seekBar2;
        this.durationLabel = textView4;
        this.nextLabel = textView5;
        this.prevLabel = textView6;
        this.bookMarkView = bookMarkView;
        this.repeatLabel = textView7;
        this.repeatImage = imageView5;

        this.lyricLabel = textView8;
        this.moreLabel = textView9;

        this.closeImage = imageView6;
        this.lottieView = lottieAnimationView;
        this.scrollView = scrollView;
        this.descriptionLabel = textView10;
        this.categoryLabel = textView11;
        this.tagLabel = textView12;

    }

}
