package app.bookmark.coroutines;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Campaign;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;

import v.a.a.a.y0.m.o1.c;
import v.s;
import v.x.d;
import v.x.j.a.e;
import v.x.j.a.i;
import v.z.b.p;
import v.z.c.j;

import x.a.d0_2;
import x.a.o0;

public final class BookMarkClickListener implements View.OnClickListener {
    public final BookMarkView bookMarkView;

    @Override
    public final void onClick(View view) {
        // The toggle runs in a FavoriteToggleCoroutine, with this view passed as the first
        // argument.
        c.h0(this.bookMarkView, o0.a(), null, new FavoriteToggleCoroutine(null), 2, null);
    }

    public BookMarkClickListener(BookMarkView bookMarkView) {
        this.bookMarkView = bookMarkView;
    }

    @e(c = "com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView$initView$1$1", f = "BookMarkView.kt", l = {}, m = "invokeSuspend")
    public final class FavoriteToggleCoroutine extends i implements p {
        public d0_2 coroutineScope;

        // Flips one favorite flag, redraws the icon, then reports the new state.
        @Override
        public final Object invokeSuspend(Object result) {
            u.e.b.p.e.B3(result);
            BookMarkView bookMarkView = BookMarkClickListener.this.bookMarkView;
            // Campaign views flip the campaign's flag, or the entity's own flag when it has no
            // campaign. Other views always flip the entity's flag.
            if (bookMarkView.isCampaign) {
                Entity entity = bookMarkView.data;
                if (entity != null) {
                    Campaign campaign = entity.getCampaign();
                    if (campaign != null) {
                        // For example, a campaign marked favorite becomes not favorite, and the
                        // icon drawn next shows that.
                        campaign.setFavorite(!campaign.getFavorite());
                    } else {
                        Entity entity2 = bookMarkView.data;
                        if (entity2 != null) {
                            entity2.setFavorite(!entity2.getFavorite());
                        } else {
                            j.l("data");
                            throw null;
                        }
                    }
                } else {
                    // A null data ends the toggle with an exception before any icon update or
                    // state report.
                    j.l("data");
                    throw null;
                }
            } else {
                Entity entity3 = bookMarkView.data;
                if (entity3 != null) {
                    entity3.setFavorite(!entity3.getFavorite());
                } else {
                    j.l("data");
                    throw null;
                }
            }
            // The flag is flipped first, so both the icon and the reported state match the new
            // value.
            BookMarkClickListener.this.bookMarkView.updateIcon();
            BookMarkView bookMarkView2 = BookMarkClickListener.this.bookMarkView;
            // The report path follows the same isCampaign split as the flip above.
            if (bookMarkView2.isCampaign) {
                BookMarkView.updateFavoriteState(bookMarkView2);
            } else {
                BookMarkView.postFavoriteState(bookMarkView2);
            }
            return s.a;
        }

        public FavoriteToggleCoroutine(d completion) {
            super(2, completion);
        }

        @Override
        public final d<s> create(Object value, d<?> completion) {
            j.e(completion, "completion");
            FavoriteToggleCoroutine favoriteToggleCoroutine = new FavoriteToggleCoroutine(completion);
            favoriteToggleCoroutine.coroutineScope = (d0_2) value;
            return (d<s>) (d) favoriteToggleCoroutine;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            d completion = (d) continuation;
            j.e(completion, "completion");
            FavoriteToggleCoroutine favoriteToggleCoroutine = new FavoriteToggleCoroutine(completion);
            favoriteToggleCoroutine.coroutineScope = (d0_2) value;
            return favoriteToggleCoroutine.invokeSuspend(s.a);
        }
    }
}
