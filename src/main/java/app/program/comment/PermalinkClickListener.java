/*
 * Shares the web permalink of a single entity when a view is clicked, handing the clicked view,
 * its context and the URL to ViewUtils.shareUrl.
 */
package app.program.comment;

import android.content.Context;
import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PermalinkClickListener implements View.OnClickListener {
    public final Entity entity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Permalinks permalinks = this.entity.getPermalinks();
        // A missing permalinks object or a null web URL makes the click do nothing, so no share is
        // attempted without a link.
        if (permalinks != null) {
            String web = permalinks.getWeb();
            if (web != null) {
                Intrinsics.checkNotNullExpressionValue(view, "view");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                ViewUtils.shareUrl(view, context, web);
            }
        }
    }

    public PermalinkClickListener(Entity entity) {
        this.entity = entity;
    }
}
