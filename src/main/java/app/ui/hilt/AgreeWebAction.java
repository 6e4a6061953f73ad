/*
 * Runnable that runs one of two actions on an AgreeWebFragment, chosen by an integer code: kind 0
 * finishes the fragment's host activity, and any other value clears the web view's back history.
 */
package app.ui.hilt;

import com.zaltevio.frame.base.BetterBaseFragment;
import com.zaltevio.recognize.ui.fragment.AgreeWebFragment;

import app.binding.base.ProgressWebBaseBinding;
import app.fragment.BindingFragment;

public final class AgreeWebAction implements Runnable {

    public final int kind;
    public final AgreeWebFragment fragment;

    public AgreeWebAction(AgreeWebFragment webFragment, int actionType){
        this.kind = actionType;
        this.fragment = webFragment;
    }

    @Override
    public final void run(){
        switch (kind){
            case 0:
                {
                    BetterBaseFragment baseFragment = fragment;
                    baseFragment.getBaseActivity().finish();
                    break;
                }
            default:
                {
                    // Casts the fragment's binding to ProgressWebBaseBinding, so the binding must
                    // be that type or this branch throws ClassCastException.
                    BindingFragment bindingFragment = fragment;
                    ((ProgressWebBaseBinding) bindingFragment.binding).webView.clearHistory();
                    break;
                }
        }
    }

}
