/*
 * Stand-in for the ByteDance AppLog SDK's tracked event (renamed tracking.TrackEvent; vendor AAR
 * no registry serves). Letter.drainTo only queues and hands these on.
 */
package tracking;

public class TrackEvent {
}
