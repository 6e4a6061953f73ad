package app.render;

/**
 * A setting that names a duration; LongDuration and ShortDuration give theirs.
 */
public abstract class BaseConfig {
    public abstract int getDuration();
}
