/*
 * Stand-in for the ByteDance AppLog SDK's class filters (not served): a filter decides whether an
 * app instance tracks (ExcludedClassFilter is one).
 */
package analytics.bridge;

public final class ClassFilters {

    private ClassFilters() {
    }

    public interface Filter {
        boolean accept(AppInfo appInfo);
    }
}
