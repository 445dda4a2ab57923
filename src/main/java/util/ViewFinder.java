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

    public static <T extends View> T find(int id, View root) { return root.findViewById(id); }

    public static <T extends View> T findChild(int id, View root) { return root.findViewById(id); }

    public static <T extends View> T findChildView(int id, View root) { return root.findViewById(id); }

    public static <T extends View> T findChildViewById(int id, View root) { return root.findViewById(id); }
}
