/*
 * Builds a MethodAnnotation object in code, for use where an annotation instance is needed without
 * reading one from a method.
 */
package app.network.coroutine;

import java.lang.annotation.Annotation;

public final class DefaultMethodAnnotation implements MethodAnnotation {

  public static final MethodAnnotation INSTANCE = new DefaultMethodAnnotation();

  @Override
  public boolean equals(Object obj) {
    // Equal to any MethodAnnotation; with no members, the annotation contract gives hash code 0.
    return obj instanceof MethodAnnotation;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    return "@" + MethodAnnotation.class.getName() + "()";
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return MethodAnnotation.class;
  }
}
