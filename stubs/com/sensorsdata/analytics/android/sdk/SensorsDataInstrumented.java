/*
 * Stand-in for the Sensors Analytics SDK: the marker annotation its Gradle plugin puts on the
 * methods it has instrumented. It carries no behaviour.
 */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface SensorsDataInstrumented {
}
