/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * extra properties attached to some events, kept in memory only.
 */
package com.solnero.sensors.bean;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

public class HdContextProperties {

    private final Map<ContextProperty, String> values = new EnumMap<>(ContextProperty.class);
    private final Map<ContextProperty, Vector<HdEvent>> events = new EnumMap<>(ContextProperty.class);

    public void setProperty(ContextProperty property, Vector<HdEvent> forEvents, String value) {
        values.put(property, value);
        events.put(property, forEvents);
    }

    public void setProperty(ContextProperty property, Vector<HdEvent> forEvents, int value) {
        setProperty(property, forEvents, String.valueOf(value));
    }

    @Override
    public String toString() {
        return "HdContextProperties" + values;
    }
}
