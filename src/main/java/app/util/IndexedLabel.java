/*
 * Immutable holder pairing a label with an index, a count and an extra int.
 */
package app.util;

public class IndexedLabel {

    public final String label;

    public final int index;

    public final int count;

    public final int extra;

    public IndexedLabel(String label, int index, int count) {
        // The three-argument form sets extra to -1.
        this(label, index, count, -1);
    }

    public IndexedLabel(String label, int index, int count, int extra) {
        this.label = label;
        this.index = index;
        this.count = count;
        this.extra = extra;
    }
}
