/*
 * Stand-in for iText 7's layout IPropertyContainer (renamed layout.PropertyContainer; iText not used here: AGPL).
 */
package layout;

public interface PropertyContainer {
    boolean hasOwnProperty(int property);

    <T> T getProperty(int property);

    <T> T getDefaultProperty(int property);
}
