/*
 * Computes left and right offsets for items in an evenly spaced column grid, caching the
 * per-column-count values so repeated calls with the same count only do the per-index arithmetic.
 */
package app.ui.layout;

public class ColumnLayout {
    public int[] columnBounds = new int[2];
    public int totalWidth;
    public int startEdge;
    public int endEdge;
    public int columnCount;

    public int itemColumnWidth;
    public int lastLeft;
    public int firstLeft;
    public int itemStep;

    public ColumnLayout(int totalWidth, int paddingHorizontal) {
        this.totalWidth = totalWidth;
        this.startEdge = paddingHorizontal;
        this.endEdge = paddingHorizontal;
    }

    /**
     * Returns the left and right offsets of the item at {@code columnIndex} in a layout of
     * {@code columnNum} columns. The returned array is reused between calls.
     */
    public int[] computeColumnBounds(int columnIndex, int columnNum) {
        if (columnNum < 1) {
            throw new IllegalArgumentException("columnNum must >= 1");
        }
        if (columnNum == 1) {
            columnBounds[0] = startEdge;
            columnBounds[1] = endEdge;
            return columnBounds;
        }
        // Derived values are cached by column count alone; changing totalWidth or the edges
        // afterwards has no effect until a different columnNum arrives.
        if (columnCount != columnNum) {
            if (columnNum < 2) {
                throw new IllegalArgumentException("columnNum must >= 2");
            }
            columnCount = columnNum;
            // Example: totalWidth 30, padding 10, three columns gives itemColumnWidth (60+20)/3 =
            // 26, firstLeft 10, lastLeft 16, itemStep -3, so columns 0 to 2 get (10,16), (13,13),
            // (16,10); integer division truncates each step.
            itemColumnWidth = (totalWidth * (columnCount - 1) + (startEdge + endEdge)) / columnCount;
            firstLeft = startEdge;
            lastLeft = itemColumnWidth  - endEdge;
            itemStep = (firstLeft - lastLeft) / (columnCount - 1);

            System.out.println("firstLeft:" + firstLeft + "  lastLeft:" + lastLeft + "  itemStep:" + itemStep + "  itemColumnWidth:" + itemColumnWidth);
        }

        int realColumn = columnIndex % columnCount;
        int left = firstLeft - realColumn * itemStep;
        int right = itemColumnWidth - left;
        columnBounds[0] = left;
        columnBounds[1] = right;
        return columnBounds;
    }
}
