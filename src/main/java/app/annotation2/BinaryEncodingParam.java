/*
 * Parameter annotation kept at runtime so reflection can read it; its single encoding attribute
 * falls back to "binary" when omitted.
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
public @interface BinaryEncodingParam {
    String encoding() default "binary";
}
