/*
 * Writes the type's simple name, the given name, the simple name again, then the space text into a
 * shared builder, returning its full contents.
 */
package app.network.coroutine;

public final class SimpleClassNameBuilder {

  public static String appendSimpleNames(Class<?> type, StringBuilder stringBuilder,
      String name, String space) {
    stringBuilder.append(type.getSimpleName());
    stringBuilder.append(name);
    stringBuilder.append(type.getSimpleName());
    stringBuilder.append(space);
    return stringBuilder.toString();
  }
}
