package app.ui.binding;

import kotlin.jvm.functions.Function0;

/**
 * A binding's click action: the object a binding hands to {@code BindingUtil.bindAction} for one of its views. Its
 * {@code invoke()} calls the bound listener (a screen callback) when the view is clicked; the result is ignored.
 */
public interface ActionCallback extends Function0<Object> {
}
