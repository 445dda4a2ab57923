package app.res.view;

/**
 * Named resource id constants.
 */
public abstract class ViewTreeIds {
    /**
     * Resource id value; it must match the packaged resources.
     */
    public static int view_tree_view_model_store_owner = 2131428606;
}
