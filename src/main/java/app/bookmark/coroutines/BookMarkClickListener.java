/*
 * On each click of a BookMarkView, launches FavoriteToggleCoroutine in the view's own scope on the
 * main dispatcher. The coroutine flips a favorite flag in the view's data, redraws the icon, and
 * then reports the state: through updateFavoriteState for campaign views and postFavoriteState
 * otherwise. For a campaign view it flips the campaign's flag when the entity has a campaign, and
 * the entity's own flag when it has none. A non-campaign view flips the entity's flag. Every
 * branch with no data throws UninitializedPropertyAccessException before any flag, icon or report
 * is touched.
 */
package app.bookmark.coroutines;

import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Campaign;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BookMarkClickListener implements View.OnClickListener {
    public final BookMarkView bookMarkView;

    @Override
    public final void onClick(View view) {
        // The view is the CoroutineScope, so toggles are children of its scope and end with it;
        // the null completion is replaced when launch calls create.
        BuildersKt.launch(this.bookMarkView, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FavoriteToggleCoroutine(null));
    }

    public BookMarkClickListener(BookMarkView bookMarkView) {
        this.bookMarkView = bookMarkView;
    }

    @DebugMetadata(c = "com.dalvovel.dalvovel_suprone_android.widget.book_mark.view.BookMarkView$initView$1$1", f = "BookMarkView.kt", l = {}, m = "invokeSuspend")
    public final class FavoriteToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope coroutineScope;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            BookMarkView bookMarkView = BookMarkClickListener.this.bookMarkView;
            // Example: a campaign view whose entity has a campaign with favorite false sets that
            // campaign to true and leaves the entity's own flag as it was.
            if (bookMarkView.isCampaign) {
                Entity entity = bookMarkView.data;
                if (entity != null) {
                    Campaign campaign = entity.getCampaign();
                    if (campaign != null) {
                        campaign.setFavorite(!campaign.getFavorite());
                    } else {
                        Entity entity2 = bookMarkView.data;
                        if (entity2 != null) {
                            entity2.setFavorite(!entity2.getFavorite());
                        } else {
                            // data is an unset lateinit: this throws naming data, and the throw
                            // null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            } else {
                Entity entity3 = bookMarkView.data;
                if (entity3 != null) {
                    entity3.setFavorite(!entity3.getFavorite());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            }
            // Runs after the flag was flipped, whichever branch was taken.
            BookMarkClickListener.this.bookMarkView.updateIcon();
            BookMarkView bookMarkView2 = BookMarkClickListener.this.bookMarkView;
            // The isCampaign value read here selects the report method, the same way it selected
            // the flag above.
            if (bookMarkView2.isCampaign) {
                BookMarkView.updateFavoriteState(bookMarkView2);
            } else {
                BookMarkView.postFavoriteState(bookMarkView2);
            }
            return Unit.INSTANCE;
        }

        public FavoriteToggleCoroutine(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            FavoriteToggleCoroutine favoriteToggleCoroutine = new FavoriteToggleCoroutine(completion);
            favoriteToggleCoroutine.coroutineScope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) favoriteToggleCoroutine;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Each invoke makes its own instance, so overlapping clicks never share one coroutine
            // object.
            FavoriteToggleCoroutine favoriteToggleCoroutine = new FavoriteToggleCoroutine(completion);
            favoriteToggleCoroutine.coroutineScope = (CoroutineScope) value;
            return favoriteToggleCoroutine.invokeSuspend(Unit.INSTANCE);
        }
    }
}
