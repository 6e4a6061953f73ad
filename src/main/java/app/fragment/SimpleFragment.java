/*
 * Base for fragments that build their content in code. createView delegates to buildView, the
 * layout id is 0 because it is never inflated, and bindView does nothing unless it is overridden.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleFragment extends BaseStateFragment {
    public final View createView(ViewGroup viewGroup) {
        return buildView(viewGroup);
    }

    public abstract View buildView(ViewGroup viewGroup);

    public final int getLayoutId() {
        return 0;
    }

    public void bindView(View view, Bundle bundle) {
    }
}
