/*
 * Runtime annotation for fields that gives each one an order number and a label, which code can
 * read through reflection.
 */
package app.crashreport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMeta {
   int order();

   String label();
}
