/*
 * Decides when the class loads whether this run falls in a 5 percent sample, using a random UUID's
 * hash reduced to 0..99.
 */
package monitor.sampling;

import java.util.UUID;

import logger.core.DefaultLogger;

import org.jetbrains.annotations.NotNull;

/**
 * 采样百分比为 5%
 */
public final class MonitorSampling {
    public static final MonitorSampling instance = null;
    public static boolean sampled = false;
    @NotNull public static final String uuid;

    static {
        String randomUUID = UUID.randomUUID().toString();
        uuid = randomUUID;
        // hashCode % 100 lies in -99..99, and abs maps it to 0..99: hash -1234 gives 34, which is
        // not sampled.
        int hash = Math.abs(uuid.hashCode() % 100);
        DefaultLogger.getLogger().debug("MonitorSampling hash " + hash);
        DefaultLogger.getLogger().debug("MonitorSampling samplingPercent " + 5);
        sampled = hash < 5;
    }
}
