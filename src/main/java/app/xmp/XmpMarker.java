package app.xmp;

/**
 * Declares nothing; implementing it only tags the type.
 */
public interface XmpMarker {
    // marker interface
}
