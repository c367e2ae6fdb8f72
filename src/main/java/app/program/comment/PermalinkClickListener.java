package app.program.comment;

import android.content.Context;
import android.view.View;

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity;
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Permalinks;

import v.z.c.j;

public final class PermalinkClickListener implements View.OnClickListener {
    public final Entity entity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A missing permalinks object or web link makes the click do nothing.
        Permalinks permalinks = this.entity.getPermalinks();
        if (permalinks != null) {
            String web = permalinks.getWeb();
            if (web != null) {
                j.d(view, "view");
                Context context = view.getContext();
                j.d(context, "view.context");
                z.u.t.w1(view, context, web);
            }
        }
    }

    public PermalinkClickListener(Entity entity) {
        this.entity = entity;
    }
}
