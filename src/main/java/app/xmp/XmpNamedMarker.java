package app.xmp;

/**
 * Declares no methods and is unrelated to XmpMarker.
 */
public interface XmpNamedMarker {
    // marker interface
}
