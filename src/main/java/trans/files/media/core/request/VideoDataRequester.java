package trans.files.media.core.request;

/**
 * The file picker's request for the device's videos (written for the module from its one caller,
 * RequestVideoDataUserCase, which only creates it; nothing asks it for data yet).
 */
public class VideoDataRequester {
}
