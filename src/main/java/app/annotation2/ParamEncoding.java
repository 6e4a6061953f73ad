/*
 * Runtime parameter annotation with two optional strings: value, and encoding, which falls back to
 * "binary" when a use omits it.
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
public @interface ParamEncoding {
    String value() default "";

    String encoding() default "binary";
}
