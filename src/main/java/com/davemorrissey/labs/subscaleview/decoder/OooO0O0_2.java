/*
 * A factory contract in which make may fail with any of the four reflection exceptions declared on
 * it.
 */
package com.davemorrissey.labs.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates new instances of {@code T}.
 */
public interface OooO0O0_2<T> {
    T make() throws IllegalAccessException,
            InstantiationException,
            NoSuchMethodException,
            InvocationTargetException;
}
