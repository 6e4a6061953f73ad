package lib.picker.core.files.data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Which files the module's file picker lists (written for the module from FilesPathViewModel): audio and video files, by extension. */
public class MediaFileChecker {
    private static final Set<String> EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp3", "wav", "m4a", "aac", "amr", "flac", "ogg", "wma", "opus",
            "mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm", "m4v"));

    public static boolean isSupportedFile(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && EXTENSIONS.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
