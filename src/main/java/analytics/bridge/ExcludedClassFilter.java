/*
 * Accepts app info only when it has a config, its hash set lacks the hash of the excluded class's
 * canonical name, and the skip flag is off.
 */
package analytics.bridge;

import android.text.TextUtils;

public final class ExcludedClassFilter implements ClassFilters.Filter {
    public final FilterConfig filterConfig;

    public boolean accept(AppInfo appInfo) {
        if (appInfo.getAppConfig() == null) {
            return false;
        }
        Class<?> excludedClass = this.filterConfig.excludedClass;

        boolean z = true;
        // The app info keeps hash codes of canonical class names that are excluded.
        boolean contains;
        String canonicalName;
        // Anonymous and local classes have no canonical name, so they never match.
        if (excludedClass != null && !TextUtils.isEmpty(canonicalName = excludedClass.getCanonicalName())) {
            contains = appInfo.classNameHashes.contains(canonicalName.hashCode());
        } else {
            contains = false;
        }
        if (contains) {
            return false;
        }
        // The config was already checked above, so the flag alone decides here.
        if (this.filterConfig.skipIfConfigured && appInfo.getAppConfig() != null) {
            z = false;
        }
        return z;
    }

    public ExcludedClassFilter(FilterConfig filterConfig2) {
        filterConfig = filterConfig2;
    }
}
