/*
 * A no-argument function that does nothing and returns null; the static INSTANCE lets callers
 * share one object.
 */
package app.editdata;

import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        int TYPE_SELECT_REQUEST = RectificationEditDataActivity.DEFAULT_VALUE;
        return null;
    }
}
