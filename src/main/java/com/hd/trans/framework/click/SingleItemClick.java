package com.hd.trans.framework.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a list-item click handler that ignores repeated taps on one item within value() ms (SingleItemClickAspect). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleItemClick {
    int value() default XClickUtil.INTERVAL_MILLIS;
}
