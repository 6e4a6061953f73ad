/*
 * LimiterChain link whose own allow check simply returns the public flag, which callers may change
 * at any time.
 */
package app.offlinemap;

public final class FlagTask extends LimiterChain {

    public boolean flag;

    public FlagTask(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final boolean isAllowedSelf() {
        return this.flag;
    }
}
