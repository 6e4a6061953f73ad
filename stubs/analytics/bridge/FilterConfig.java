/*
 * Stand-in for the ByteDance AppLog SDK's filter settings (not served): the class excluded from
 * tracking and whether an instance that already has a config is skipped.
 */
package analytics.bridge;

public class FilterConfig {
    public Class<?> excludedClass;
    public boolean skipIfConfigured;
}
