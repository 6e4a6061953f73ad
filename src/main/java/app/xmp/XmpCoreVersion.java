/*
 * Supplies a fixed version label through toString and holds no state.
 */
package app.xmp;

public final class XmpCoreVersion implements XmpMarker {
    @Override
    public String toString() {
        return "Adobe XMP Core 5.1.0-jc003";
    }
}
