/*
 * Holds two mutable strings, and both start as null.
 */
package app.model2;

public class TextPair {

    public String first = null;
    public String second = null;

}
