/*
 * The shared instance slot is volatile, so an instance one thread publishes is visible to other
 * threads.
 */
package text2;

import android.text.TextPaint;

public class TextPainter {

    public static volatile TextPainter instance;

    /**
     * 创建两个 TextPaint（未保留引用）
     */
    public TextPainter() {
        new TextPaint();
        new TextPaint();
    }
}
