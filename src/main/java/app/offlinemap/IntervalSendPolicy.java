/*
 * Gates sends by count and time. A forced policy passes while count is at or below maxCount.
 * Otherwise the policy must be enabled, count must be strictly below maxCount, and at least 600000
 * ms (ten minutes) must have passed since the last allowed send.
 */
package app.offlinemap;

/**
 * 频率控制
 */
public final class IntervalSendPolicy extends LimiterChain {
    public boolean enabled = false;
    public long lastSendTime;
    public boolean forced = false;
    public int maxCount = 10000000;
    public long count = 0;

    @Override
    public final boolean isAllowedSelf() {
        if (this.forced && this.count <= this.maxCount) {
            return true;
        }
        if (!this.enabled) {
            return false;
        }
        long j = this.count;
        if (j >= this.maxCount) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastSendTime < 600000) {
            return false;
        }
        // Only a send that passes the time check stamps lastSendTime, so a forced pass leaves the
        // ten-minute window where it was.
        this.lastSendTime = currentTimeMillis;
        return true;
    }

    @Override
    public final int getLimit() {
        return 320000;
    }

    public IntervalSendPolicy(boolean z, LimiterChain limiterChain, long j, int i) {
        super(limiterChain);
        this.enabled = z;
        this.count = j;
        this.maxCount = i;
    }

}
