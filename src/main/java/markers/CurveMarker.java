/*
 * Empty marker interface with no members, used only as a type.
 */
package markers;

public interface CurveMarker {
}
