/*
 * Mutable holder for two public values of one type, both initially null.
 */
package app.model;

public class Pair2<T> {
  public T first;
  public T second;
}
