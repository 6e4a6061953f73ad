/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * the server addresses the real wrapper reports to; none are used here.
 */
package com.solnero.sensors;

public class UrlManager {

    private UrlManager() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public UrlManager build() {
            return new UrlManager();
        }
    }
}
