/*
 * BaseConfig subclass that overrides getDuration with a constant 3600.
 */
package app.render;

public class LongDuration extends BaseConfig {
    @Override
    public int getDuration() {
        return 3600;
    }
}
