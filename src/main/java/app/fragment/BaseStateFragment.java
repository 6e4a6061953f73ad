/*
 * Hosts a subclass's content view inside a StateView inflated from a ViewStub, and can lay an
 * error view over it. initStubView inflates the base layout, then asks the subclass for its
 * content with createView and hands that view and the same bundle to bindView. showErrorView works
 * on the stateView that initStubView sets, so it must not run before that.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.zaltevio.frame.R;
import com.zaltevio.frame.base.BetterBaseFragment;
import com.zaltevio.frame.views.stateview.StateView;

public abstract class BaseStateFragment extends BetterBaseFragment {

    public StateView stateView;

    public void showErrorView(int code, String message) {
        StateView stateView = this.stateView;
        // the error view is created once and reused afterwards
        if (stateView.errorView == null) {
            // The code and message only take effect while errorView is null; once a view exists,
            // later calls just make it visible again.
            stateView.errorView = stateView.errorViewProvider.createView(code, message);
            stateView.addView(stateView.errorView);
        }
        stateView.setViewVisibility(stateView.errorView, true);
    }

    public abstract void bindView(View view, Bundle bundle);

    public View createView(ViewGroup container) {
        return LayoutInflater.from(getBaseActivity()).inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();

    @Override
    public void initStubView(ViewStub viewStub, Bundle bundle) {
        viewStub.setLayoutResource(R.layout.better_layout_fragment_base);
        // The base layout's root must be a StateView, or this cast fails.
        StateView stateView = (StateView) viewStub.inflate();
        this.stateView = stateView;
        stateView.setSetErrorView(null);
        View createView = createView(this.stateView);
        if (createView == null) {
            return;
        }
        // createView inflates with attachToRoot false, so the parent is normally null; a view that
        // already has a parent would make addView throw, so both adding and binding are skipped.
        if (((ViewGroup) createView.getParent()) != null) {
            return;
        }
        this.stateView.addView(createView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindView(createView, bundle);
    }
}
