// Stand-in for the AndroidX Data Binding runtime (not served on Maven Central): maps a layout id (and the "layout/<name>_0"
// tag on its root) to the generated binding class. The mappers of the app implement getDataBinder and getLayoutId;
// the album mapper names its View[] variant getDataBinderForViews, so the View[] getDataBinder hands on to it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return getDataBinderForViews(bindingComponent, views, layoutId);
    }

    public ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    public abstract int getLayoutId(String tag);

    /** No BR class exists in the app, so no variable id has a name. */
    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
