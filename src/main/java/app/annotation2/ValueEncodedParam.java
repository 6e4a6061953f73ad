/*
 * Runtime parameter annotation: value is a required string on every use, and encoded is an
 * optional boolean defaulting to false.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ValueEncodedParam {
    String value();

    boolean encoded() default false;
}
