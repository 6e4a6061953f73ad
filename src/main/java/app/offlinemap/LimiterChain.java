/*
 * Base of a chain of limiters linked through next, where each link forwards counts, marks and
 * limit queries down the chain.
 */
package app.offlinemap;

/**
 * 链式频率控制策略。
 */
public abstract class LimiterChain {
    public LimiterChain next;

    public abstract boolean isAllowedSelf();

    /**
     * This base link sets no limit of its own; it returns next's limit, or Integer.MAX_VALUE at
     * the end of the chain.
     */
    public int getLimit() {
        return Math.min(Integer.MAX_VALUE,
                next != null ? next.getLimit() : Integer.MAX_VALUE);
    }

    public void recordCount(int n) {
        if (next != null) {
            next.recordCount(n);
        }
    }

    public void markUsed(boolean f) {
        if (next != null) {
            next.markUsed(f);
        }
    }

    public final boolean isAllowed() {
        // Later links are checked first, so any denial stops the check before this link's rule
        // runs.
        boolean nextResult = next != null ? next.isAllowed() : true;
        if (!nextResult) {
            return false;
        }
        return isAllowedSelf();
    }

    public LimiterChain(LimiterChain n) {
        this.next = n;
    }

    public LimiterChain() {
    }
}
