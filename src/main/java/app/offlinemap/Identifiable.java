/*
 * Gives an implementing object a string id and a name.
 */
package app.offlinemap;

public interface Identifiable
{
    public String getId();

    public String getName();
}
