/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry serves),
 * under the name the app's code gives it: the launch-event reporter, whose flag makes the event go out once a process.
 */
package reporter

class EventReporterV3 {
    companion object {
        @JvmField
        var posted = false
    }
}
