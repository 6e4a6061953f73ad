/*
 * Holds nine string fields of an event, filled from the fields of the same names on a mutable
 * Builder.
 */
package app.sdk;

public class EventPayload {
    public String name;
    public String id;
    public String type;
    public String[] tags;
    public String value;
    public String time;
    public String uuid;
    public String session;
    public String extra;

    /**
     * The tags array is assigned by reference, so later changes to the builder's array also show
     * here.
     */
    public EventPayload(Builder builder) {
        this.name = builder.name;
        this.id = builder.id;
        this.type = builder.type;
        this.tags = builder.tags;
        this.value = builder.value;
        this.time = builder.time;
        this.uuid = builder.uuid;
        this.session = builder.session;
        this.extra = builder.extra;
    }

    /**
     * Has no setters or build method; callers set its public fields and pass it to the
     * constructor.
     */
    public static class Builder {
        public String name;
        public String id;
        public String type;
        public String[] tags;
        public String value;
        public String time;
        public String uuid;
        public String session;
        public String extra;
    }
}
