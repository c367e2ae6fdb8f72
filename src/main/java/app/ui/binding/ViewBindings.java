package app.ui.binding;

import android.view.View;

/**
 * The lookup the reply bindings share: a required view by id.
 */
final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Throws NullPointerException naming the id when the view is not in the layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
