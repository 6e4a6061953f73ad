package lib.picker.core.files.bean;

/**
 * A media file the module's file picker lists (written for the module from its callers, the picker's view models,
 * fragments and adapters; they name it also under trans.files.media.core.bean and app.base.core.media.bean):
 * its name and date (ms since the epoch).
 */
public class MediaItem2 {
    public String name;
    public long date;
}
