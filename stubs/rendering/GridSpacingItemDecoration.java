/*
 * Stand-in for iText 7's overflow-property check of AbstractRenderer (renamed
 * rendering.GridSpacingItemDecoration; iText not used here: AGPL).
 */
package rendering;

import com.itextpdf.layout.property.OverflowPropertyValue;

public final class GridSpacingItemDecoration {
    private GridSpacingItemDecoration() {
    }

    /** Whether value equals expected; an unset value counts as FIT. */
    public static boolean matchesOverflow(OverflowPropertyValue expected, OverflowPropertyValue value) {
        return expected == (value == null ? OverflowPropertyValue.FIT : value);
    }
}
