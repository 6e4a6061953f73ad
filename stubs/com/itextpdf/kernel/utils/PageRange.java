/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls.
 * A set of page numbers written as "3", "5-9" or "1,4-6" (numbered from 1).
 */
package com.itextpdf.kernel.utils;

import java.util.ArrayList;
import java.util.List;

public class PageRange {
    private final String range;

    public PageRange(String range) {
        this.range = range;
    }

    /** The pages of the range, in the order written, that a document of {@code numberOfPages} holds. */
    public List<Integer> getQualifyingPageNums(int numberOfPages) {
        List<Integer> pages = new ArrayList<>();
        for (String part : range.split(",")) {
            String[] ends = part.trim().split("-");
            if (ends[0].isEmpty()) {
                continue;
            }
            int from = Integer.parseInt(ends[0].trim());
            int to = ends.length > 1 ? Integer.parseInt(ends[1].trim()) : from;
            for (int page = from; page <= Math.min(to, numberOfPages); page++) {
                pages.add(page);
            }
        }
        return pages;
    }
}
