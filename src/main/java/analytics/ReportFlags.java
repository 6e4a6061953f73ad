/*
 * Holds one process-wide static on/off flag, false until code elsewhere sets it.
 */
package analytics;

public class ReportFlags {
  public static Boolean enabled = false;
}
