/*
 * Runnable that calls Oooo0o0 on the owner's Oooo00o with the captured flag, printing any error
 * instead of letting it escape the thread.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.OooOOO0_2;

/**
 * 在线程中调用目标的 Oooo0o0 的任务
 */
public final class FlushTask implements Runnable {
	public final OooOOO0_2 owner;
	public final boolean enable;

	public FlushTask(OooOOO0_2 caller, boolean tag) {
		owner = caller;
		enable = tag;
	}

	@Override
	public final void run() {
		try {
			owner.Oooo00o.Oooo0o0(this.enable);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}
}
