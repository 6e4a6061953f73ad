/*
 * Generic event that carries an integer code, an optional payload and the class that sent it. The
 * shorter constructors chain to the three-argument one and pass null for the parts they lack.
 */
package com.hd.trans.framework.tools;

public class SolneRoEvent<T> {

    public Class<?> fromCls;
    public T data;
    /**
     * The -1 initial value is always overwritten by the constructor.
     */
    public int eventCode = -1;

    public SolneRoEvent(int eventCode) {
        this(eventCode, null);
    }

    public SolneRoEvent(int eventCode, Class<?> fromCls) {
        this(eventCode, null, fromCls);
    }

    public SolneRoEvent(int eventCode, T data, Class<?> fromCls) {
        this.eventCode = eventCode;
        this.data = data;
        this.fromCls = fromCls;
    }

    public T getData() {
        return data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Class<?> getFromCls() {
        return fromCls;
    }

    public void setFromCls(Class<?> fromCls) {
        this.fromCls = fromCls;
    }

    @Override
    public String toString() {
        // The payload is left out of this text.
        return "SolneRoEvent [ fromCls=" + fromCls +
                ", eventCode=" + this.eventCode + "]";
    }
}
