/*
 * Sorts o000OOo_2 objects in descending order of OooO0OO_4, so larger values come first.
 */
package app.crashreport;

import com.loc.o000OOo_2;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    public PriorityComparator(LocationBundle s) {
    }

    @Override
    public final int compare(Object x, Object y) {
        return ((o000OOo_2) y).OooO0OO_4 - ((o000OOo_2) x).OooO0OO_4;
    }
}
