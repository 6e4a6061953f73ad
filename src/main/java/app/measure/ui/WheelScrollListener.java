/*
 * Receives a WheelView's scroll lifecycle: start, ongoing offsets, item selection by position, and
 * the final position.
 */
package app.measure.ui;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface WheelScrollListener {

    void onScrollStarted(WheelView wheelView);

    void onItemSelected(WheelView wheelView, int position);

    void onScrolling(WheelView wheelView, int offset);

    void onScrollFinished(WheelView wheelView, int position);

}
