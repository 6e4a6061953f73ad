/*
 * BaseConfig subclass that overrides getDuration with a constant 1800.
 */
package app.render;

public class ShortDuration extends BaseConfig {
    @Override
    public int getDuration() {
        return 1800;
    }
}
