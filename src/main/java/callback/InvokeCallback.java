package callback;

import kotlin.jvm.functions.Function0;

/**
 * A bound click action that a binding hands to {@code BindingUtil.bind}: {@code invoke()} runs the view model's action
 * when the view is clicked; the result is ignored.
 */
public interface InvokeCallback extends Function0<Object> {
}
