package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks explicitly builder configuration.
 *
 * <p>Example:</p>
 * <pre>
 * &#64;BuilderConfig(buildMethod = "create", withPrefix = "set")
 * class User {
 * ...
 * }
 * </pre>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})

public @interface BuilderConfig {
    /**
     * Sets the "build" method name for a class.
     * <p>The default is {@code build}.</p>
     *
     * @return The build method name.
     */
    String buildMethod() default "build";

    /**
     * Default for {@code with*} methods prefix.
     * <p>Default is {@code with}, but we can change, for instance, to {@code set}.</p>
     *
     * @return The prefix.
     */
    String withPrefix() default "with";
}
