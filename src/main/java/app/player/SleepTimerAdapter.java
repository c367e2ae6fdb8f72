/*
 * Lists sleep-timer labels and maps the first seven to durations in milliseconds: 0, 5, 10, 15,
 * 30, 45 and 60 minutes. A row shows its check icon only when its mapped duration equals
 * selectedTime. Tapping a label sets selectedTime to that duration, passes it to
 * timeSelectListener, and rebinds every row so the check mark moves to the new choice.
 */
package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvovel.dalvovel_suprone_android.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SleepTimerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> timeList;
    /**
     * Keyed by label text, so two equal labels share one entry and the later pair's duration wins.
     */
    public final HashMap<String, Long> timeMillisMap;
    public long selectedTime;
    public TimeSelectListener timeSelectListener;

    public SleepTimerAdapter(List<String> timeList, long initialTime) {
        Intrinsics.checkNotNullParameter(timeList, "timeList");
        this.timeList = timeList;
        this.selectedTime = initialTime;
        // timeList must hold at least seven entries, or get throws IndexOutOfBoundsException;
        // labels past the seventh get no duration. For example, the label at index 1 maps to
        // 300000 ms, which is 5 minutes.
        this.timeMillisMap = MapsKt.hashMapOf(
                new Pair<>(timeList.get(0), 0L),
                new Pair<>(timeList.get(1), 300000L),
                new Pair<>(timeList.get(2), 600000L),
                new Pair<>(timeList.get(3), 900000L),
                new Pair<>(timeList.get(4), 1800000L),
                new Pair<>(timeList.get(5), 2700000L),
                new Pair<>(timeList.get(6), 3600000L)
        );
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timer, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView,
                "LayoutInflater.from(pare\u2026      false\n            )");

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(vh, "holder");
        String time = timeList.get(position);
        Intrinsics.checkNotNullParameter(time, "time");
        vh.label.setText(time);
        Long millis = timeMillisMap.get(time);
        // A label with no mapped duration never shows the check; with selectedTime 600000, only
        // the row at index 2 shows it.
        vh.checkIcon.setVisibility(millis == null || selectedTime != millis ? View.GONE : View.VISIBLE);
    }

    public interface TimeSelectListener {
        void onTimeSelected(long millis);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public final LottieAnimationView checkIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.audioTimeTagLabel);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.audioTimeTagLabel)");
            this.label = (TextView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.checkView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.checkView)");
            this.checkIcon = (LottieAnimationView) findViewById2;

            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Long maybeTime = timeMillisMap.get(timeList.get(ViewHolder.this.getAdapterPosition()));
                    // Labels without a duration are ignored: the selection stays, no callback
                    // runs, and nothing is redrawn.
                    if (maybeTime != null) {
                        long time = maybeTime;
                        selectedTime = time;
                        TimeSelectListener listener = timeSelectListener;
                        if (listener != null) {
                            listener.onTimeSelected(selectedTime);
                        }
                        // notify the adapter's observers that the data changed
                        SleepTimerAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

    }
}
