/*
 * Immutable pair of an enable flag and a timeout in milliseconds; equality and hashing compare
 * exactly these two fields, so equal configs always hash alike.
 */
package app.network;

/**
 * Simple configuration holder for a carrier: an enable flag and a timeout.
 */
public final class NetConfig {
    public final boolean enabled;
    public final long timeoutMillis;

    public NetConfig(boolean enabled, long timeoutMillis) {
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NetConfig) {
                NetConfig other = (NetConfig) o;
                if (enabled == other.enabled && timeoutMillis == other.timeoutMillis) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int enabledHash = enabled ? 1 : 0;
        long timeout = timeoutMillis;
        // Folds the 64-bit timeout into an int by XORing its high and low halves, then adds the
        // flag times 31; for example, enabled with 40000 gives 31 + 40000 = 40031.
        return enabledHash * 31 + (int) (timeout ^ timeout >>> 32);
    }

    @Override
    public String toString() {
        return "Config(enable=" + enabled + ", timeout=" + timeoutMillis + ")";
    }
}
