package util;

import java.util.List;

/** List helpers of the measuring views (PolygonView). */
public final class ListUtils {
    private ListUtils() {
    }

    /** The element fromEnd places from the end: 1 is the last element. */
    public static Object get(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
