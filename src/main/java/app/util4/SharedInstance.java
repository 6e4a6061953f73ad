/*
 * Holds one public static slot of its own type, initially null.
 */
package app.util4;

public class SharedInstance {

    public static SharedInstance instance;
}
