/*
 * Returns a new SimpleErrorView, built from the held StateView's context, on every call, whatever
 * the status or message.
 */
package ui.state;

import android.view.View;

import com.zaltevio.frame.views.stateview.SimpleErrorView;
import com.zaltevio.frame.views.stateview.StateView;

public class ErrorViewFactory implements ViewFactory {
    public final StateView stateView;

    public ErrorViewFactory(StateView stateView) {
        this.stateView = stateView;
    }


    @Override
    public View createView(int status, String msg) {
        return new SimpleErrorView(stateView.getContext());
    }
}
