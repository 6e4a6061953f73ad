package bannerlistener;

/**
 * Tap on a banner page; position is the item's index in the banner's data.
 */
public interface OnActionListener {
    default void onItemClick(int position) {
    }
}
