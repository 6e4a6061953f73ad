/*
 * Stand-in for the AMap SDK's log reporter (renamed app.marker.LogSender; vendor SDK no registry
 * serves): sends one log message, answering whether it was sent.
 */
package app.marker;

import app.sdk.Marker;

public interface LogSender extends Marker {
    boolean send(String msg);
}
