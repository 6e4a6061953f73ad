/*
 * Drawing colors and a hand image resource, copied from a Builder whose public fields carry the
 * defaults. Only currentValue stays mutable after construction, and it defaults to 0. The Builder
 * has no build method, so callers fill its fields and pass it to the public constructor.
 */
package app.measure.core;

public class DrawStyle {

    public final int lineColor;
    public final int markColor;
    public final int backgroundColor;
    public final int selectedColor;
    public final int handImageRes;
    public int currentValue;

    public DrawStyle(Builder builder) {
        this.lineColor = builder.lineColor;
        this.markColor = builder.markColor;
        this.backgroundColor = builder.backgroundColor;
        this.currentValue = builder.currentValue;
        this.selectedColor = builder.selectedColor;
        this.handImageRes = builder.handImageRes;
    }

    public static class Builder {
        public int lineColor = 0xFF0000FF;
        public int markColor = 0xFFFF0000;
        public int backgroundColor = 0xFFFFFFFF;
        public int selectedColor = 0xFF0000FF;
        public int handImageRes = 0xFFFFFFFF;
        public int currentValue;

    }
}
