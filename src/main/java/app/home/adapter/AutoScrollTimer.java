/*
 * Counts down once, then moves the banner pager forward one page, wrapping to the first, and
 * restarts the owning adapter's timer so the move repeats each period.
 */
package app.home.adapter;

import android.os.CountDownTimer;

public final class AutoScrollTimer extends CountDownTimer {
    public final int pageCount;
    public final SliderBannerSectionAdapter.BannerViewHolder holder;

    public AutoScrollTimer(int pageCount, long millisInFuture, long countDownInterval, SliderBannerSectionAdapter.BannerViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.pageCount = pageCount;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        int nextItem = holder.viewPager.getCurrentItem() + 1;
        // With pageCount 3 and current item 2, nextItem is 3, so the pager returns to item 0.
        holder.viewPager.setCurrentItem(pageCount == nextItem ? 0 : nextItem);
        CountDownTimer timer = holder.getOwner().autoScrollTimer;
        if (timer != null) {
            timer.start();
        }
    }
}
