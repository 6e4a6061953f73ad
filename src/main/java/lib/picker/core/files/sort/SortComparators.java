package lib.picker.core.files.sort;

import com.hd.trans.files.bean.Audio;

import java.util.Comparator;

/**
 * The file picker's orders of its files (written for the module from MediaListFragment, which also names it
 * trans.files.media.core.sort.SortComparators, and FilesPathViewModel): by name, modified time, size or type (the name's extension), each
 * ascending or descending.
 */
public class SortComparators {
    public final Comparator<Audio> nameAscending = Comparator.comparing(a -> text(a.displayName));
    public final Comparator<Audio> nameDescending = nameAscending.reversed();
    public final Comparator<Audio> timeAscending = Comparator.comparingLong(a -> a.modifiedTime);
    public final Comparator<Audio> timeDescending = timeAscending.reversed();
    public final Comparator<Audio> sizeAscending = Comparator.comparingLong(a -> a.size);
    public final Comparator<Audio> sizeDescending = sizeAscending.reversed();
    public final Comparator<Audio> typeAscending = Comparator.comparing(a -> extension(a.displayName));
    public final Comparator<Audio> typeDescending = typeAscending.reversed();
    // the same orders under FilesPathViewModel's names (a file's creation time is its modified time here)
    public final Comparator<Audio> sizeSmall2Big = sizeAscending;
    public final Comparator<Audio> sizeBig2Small = sizeDescending;
    public final Comparator<Audio> nameA2Z = nameAscending;
    public final Comparator<Audio> nameZ2A = nameDescending;
    public final Comparator<Audio> createTimeNew2Old = timeDescending;
    public final Comparator<Audio> createTimeOld2New = timeAscending;
    public final Comparator<Audio> changeTimeNew2Old = timeDescending;
    public final Comparator<Audio> changeTimeOld2New = timeAscending;

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String extension(String name) {
        String s = text(name);
        int dot = s.lastIndexOf('.');
        return dot < 0 ? "" : s.substring(dot + 1).toLowerCase();
    }
}
