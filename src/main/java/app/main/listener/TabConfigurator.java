package app.main.listener;

import android.view.View;
import android.widget.ImageView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.main.view.PhotoViewerActivity;
import com.google.android.material.tabs.TabLayout;

import v.z.c.j;

public final class TabConfigurator implements u.e.a.d.k0.c.b {
    public final PhotoViewerActivity activity;
    public final int imageSize;

    public TabConfigurator(PhotoViewerActivity photoViewerActivity, int i) {
        this.activity = photoViewerActivity;
        this.imageSize = i;
    }

    @Override
    public final void a(TabLayout.g tab, int i) {
        ImageView imageView;
        j.e(tab, "tab");
        // Called once for each tab that is configured, not only on selection.
        PhotoViewerActivity.refreshPositionLabel(this.activity, i);
        tab.a(R.layout.view_photo_tab);
        View view = tab.e;
        if (view != null) {
            imageView = (ImageView) view.findViewById(R.id.photoViewerTabImg);
        } else {
            imageView = null;
        }
        // No image is loaded when the tab has no custom view or the view lacks photoViewerTabImg.
        if (imageView != null) {
            // Index i must exist in photoList. imageSize is passed as both dimensions.
            u.d.a.q.a request = u.d.a.b.e(this.activity).m(this.activity.photoList.get(i));
            u.d.a.h requestBuilder = (u.d.a.h) request.k(this.imageSize, this.imageSize);
            requestBuilder.z(u.d.a.m.w.e.c.c());
            requestBuilder.x(imageView);
        }
    }
}
