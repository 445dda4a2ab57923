package util;

import android.view.View;

/**
 * Finds a view by id in the tree under root, for the binding classes.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findView(int id, View root) {
        return root.findViewById(id);
    }
}
