package com.davemorrissey.labs.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates instances of the given class through its no-argument constructor.
 */
public class OooO00o_2<T> implements OooO0O0_2<T> {
    public final Class<? extends T> OooO00o;

    public OooO00o_2(Class<? extends T> clazz) {
        this.OooO00o = clazz;
    }

    @Override
    public T OooO00o() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Class.newInstance needs an accessible no-argument constructor and rethrows the
        // constructor's own exceptions unwrapped.
        return OooO00o.newInstance();
    }
}
