/*
 * Empty marker interface; SessionController.attachCallback takes instances of it.
 */
package app.dispatch;

public interface Callback {
}
