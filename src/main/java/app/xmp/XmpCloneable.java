package app.xmp;

/**
 * Implementers get Object.clone without CloneNotSupportedException.
 */
public interface XmpCloneable extends Cloneable {
    // marker interface
}
