package com.hd.trans.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stores several keys in one commit, each from the @MultSetParam of the same name. Read by PreferenceProxy at run time. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MultSet {
    String[] value();
}
