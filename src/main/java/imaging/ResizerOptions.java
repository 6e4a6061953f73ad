package imaging;

/**
 * Options for an ImageResizer. The resizer takes them at construction and reads none, so the class
 * carries no settings.
 */
public class ResizerOptions {
}
