package com.hd.trans.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Reads this key (plus any @KeyExtension arguments); the default matching the return type is used when absent. Read by PreferenceProxy at run time. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Get {
    String value();

    boolean defaultBoolean() default false;

    String defaultString() default "";

    int defaultInt() default 0;

    float defaultFloat() default 0f;

    long defaultLong() default 0L;
}
