/*
 * Builds each photo-viewer tab as a thumbnail. TabLayoutMediator calls onConfigureTab for each
 * position, which inflates view_photo_tab as the tab's view. Glide then loads the photo at that
 * position into the tab's image view at a fixed square size with a cross-fade. The method also
 * refreshes the activity's position label with the tab's position.
 */
package app.main.listener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.main.view.PhotoViewerActivity;
import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final PhotoViewerActivity activity;
    public final int imageSize;

    public TabConfigurator(PhotoViewerActivity photoViewerActivity, int imageSize) {
        this.activity = photoViewerActivity;
        this.imageSize = imageSize;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ImageView imageView;
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Each configured tab overwrites the label, so the label shows the most recently
        // configured position until a page selection refreshes it.
        PhotoViewerActivity.refreshPositionLabel(this.activity, position);
        tab.setCustomView(R.layout.view_photo_tab);
        View view = tab.getCustomView();
        if (view != null) {
            imageView = view.findViewById(R.id.photoViewerTabImg);
        } else {
            imageView = null;
        }
        // If the custom view or its photoViewerTabImg is missing, the tab keeps no image and no
        // load starts.
        if (imageView != null) {
            // Index position must exist in photoList. imageSize is passed as both dimensions.
            RequestBuilder<Drawable> request = Glide.with(this.activity).load(this.activity.photoList.get(position));
            RequestBuilder<Drawable> requestBuilder = request.override(this.imageSize, this.imageSize);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(imageView);
        }
    }
}
