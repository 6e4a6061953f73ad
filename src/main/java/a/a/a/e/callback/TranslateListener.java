/*
 * Callback contract reporting a translation's finish, cancellation or error, with codes.
 */
package a.a.a.e.callback;

public interface TranslateListener {

    void onFinish(int code, String message);

    void onCancel();

    void onError(int code, String message);
}
