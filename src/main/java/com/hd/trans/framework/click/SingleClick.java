package com.hd.trans.framework.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a click handler that ignores repeated taps within value() ms (SingleClickAspect). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    int value() default XClickUtil.INTERVAL_MILLIS;
}
