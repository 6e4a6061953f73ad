/*
 * Runnable that defers one call: when run, it asks the stored fragment to animate its result area
 * to the stored height, with animation on or off as captured.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TextTranslateFragment;

public final class TextTranslateTask implements Runnable {
    public final TextTranslateFragment fragment;
    public final int height;
    public final boolean animated;

    @Override
    public final void run() {
        fragment.animateResultHeight(height, animated);
    }

    public TextTranslateTask(TextTranslateFragment fragment, int height, boolean animated) {
        this.fragment = fragment;
        this.height = height;
        this.animated = animated;
    }
}
