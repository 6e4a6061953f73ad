/*
 * Method annotation kept at runtime; method is required on every use, while path and hasBody may
 * be omitted, hasBody then being false.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpRoute {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
