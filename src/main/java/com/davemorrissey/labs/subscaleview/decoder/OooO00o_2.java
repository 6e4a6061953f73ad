/*
 * Uses reflection to implement the OooO0O0_2 factory: make calls Class.newInstance on the stored
 * class, so each call returns a new object. Any exception thrown by the constructor passes through
 * to the caller.
 */
package com.davemorrissey.labs.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates instances of the given class through its no-argument constructor.
 */
public class OooO00o_2<T> implements OooO0O0_2<T> {
    public final Class<? extends T> clazz;

    public OooO00o_2(Class<? extends T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return clazz.newInstance();
    }
}
