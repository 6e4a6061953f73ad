/*
 * Fills a table once, at class load, indexed by LoadMoreStatus ordinal: Complete, Loading, Fail
 * and End get 1 to 4.
 */
package app.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

// Maps each LoadMoreStatus to its case index for switch statements.
public final class LoadMoreStatusMap {
    /**
     * One slot per enum constant; any constant not set below keeps Java's default 0.
     */
    public static final int[] $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus = new int[LoadMoreStatus.values().length];

    static {
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Complete.ordinal()] = 1;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Loading.ordinal()] = 2;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Fail.ordinal()] = 3;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.End.ordinal()] = 4;
    }
}
