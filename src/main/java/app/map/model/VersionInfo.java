package app.map.model;

/**
 * Holds nothing; the constructor ignores its major, minor and patch arguments.
 */
public class VersionInfo {

	public VersionInfo(int major, int minor, String patch) {
	}
}
