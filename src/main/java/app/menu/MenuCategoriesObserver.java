/*
 * Puts the menu category list into the menu screen's adapter when the request succeeds, or shows
 * an error snack bar when it fails. Any other status does nothing, and no loading dialog is
 * touched.
 */
package app.menu;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DetailBinding;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class MenuCategoriesObserver implements Observer<Object> {
    public final MenuActivity activity;

    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        List data;
        switch (resource.getStatus().ordinal()) {
            case 1:
                DetailBinding binding = this.activity.binding;
                if (binding == null) {
                    // This throws, so a null binding never reaches the rootView read below.
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                ConstraintLayout root = binding.rootView;
                app.util.ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
                break;
            case 0:
                data = (List)resource.getData();
                if (data != null) {
                    CategoryAdapter adapter = this.activity.menuAdapter;
                    if (adapter != null) {
                        // The adapter keeps the received list object itself, not a copy. A null
                        // adapter or null data leaves the old categories on screen.
                        adapter.categories = data;
                        // notify the adapter's observers that the data set changed
                        adapter.notifyDataSetChanged();
                    }
                }
        }

    }

    public MenuCategoriesObserver(MenuActivity activity) {
        this.activity = activity;
    }

}
