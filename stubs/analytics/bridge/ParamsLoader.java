/*
 * Stand-in for the ByteDance AppLog SDK's extra-parameter loader (not served): DeviceIdManager
 * hands it to the store; no member is called.
 */
package analytics.bridge;

public class ParamsLoader {
}
