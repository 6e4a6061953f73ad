/*
 * A LimiterChain link whose own check holds when a directory already contains at least 30 entries.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o000O0o_2;

import java.io.File;

public final class DirFileLimitRule extends LimiterChain {
	public String dirPath;

	private static final int DIR_MAX_FILES = 30;

	public DirFileLimitRule(String dirPath, LimiterChain next) {
		super(next);
		this.dirPath = dirPath;
	}

	@Override
	public final boolean isAllowedSelf() {
		// Entries of every kind count, and a missing directory counts as 0, so it never reaches
		// the limit.
		return getFileCount(this.dirPath) >= DIR_MAX_FILES;
	}

	private static int getFileCount(String dir) {
		int count = 0;
		File f;
		try {
			f = new File(dir);
			if (f.exists()) {
				// File.list returns null when the path is not a readable directory, and the catch
				// below then logs it and falls back to 0.
				count = f.list().length;
			}
		} catch (Throwable e) {
			o000O0o_2.OooO0o(e, "fus", "gfn");
			count = 0;
		}
		return count;
	}
}
