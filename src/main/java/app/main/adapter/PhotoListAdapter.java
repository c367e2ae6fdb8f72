package app.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvovel.dalvovel_suprone_android.R;

import java.util.List;

import v.v.n;
import v.z.c.j;

import z.u.t;

public final class PhotoListAdapter extends RecyclerView.e {
    public Callback callback;
    /**
     * One listener is shared by every holder. It passes no position to the callback, and clicks
     * are ignored while callback is null.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Callback callback = PhotoListAdapter.this.callback;
            if (callback != null) {
                callback.onItemClick();
            }
        }
    };
    /**
     * Replaced as a whole list. Each bound position must be below photoUrls.size().
     */
    public List<String> photoUrls = n.g;

    public interface Callback {
        void onItemClick();
    }

    public final class ViewHolder extends RecyclerView.a0_2 {
        public final ImageView imageView;

        /**
         * item_photo must contain an ImageView with id photoImg; any other view type there throws
         * ClassCastException.
         */
        public ViewHolder(View view) {
            super(view);
            j.e(view, "itemView");
            View findViewById = view.findViewById(R.id.photoImg);
            j.d(findViewById, "itemView.findViewById(R.id.photoImg)");
            this.imageView = (ImageView) findViewById;
        }
    }

    @Override
    public int f() {
        return this.photoUrls.size();
    }

    @Override
    public void o(RecyclerView.a0_2 holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        j.e(viewHolder, "holder");
        String str = this.photoUrls.get(i);
        j.e(str, "item");
        // Reassigned on every bind, so a recycled view always carries the shared listener.
        viewHolder.g.setOnClickListener(this.clickListener);
        t.J0(viewHolder.imageView, str);
    }

    @Override
    public RecyclerView.a0_2 r(ViewGroup viewGroup, int i) {
        j.e(viewGroup, "parent");
        View inflate = u.c.a.a.a.m(viewGroup, R.layout.item_photo, viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new ViewHolder(inflate);
    }
}
