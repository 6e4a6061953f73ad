/*
 * Shared mutable singleton whose only state is an integer level.
 */
package render;

public class RenderSettings {

    public static RenderSettings instance = new RenderSettings();

    public int level;
}
