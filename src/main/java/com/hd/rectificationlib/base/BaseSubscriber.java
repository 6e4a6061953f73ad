/*
 * Serves as the shared RxJava observer for the repository calls. On subscribe it checks the
 * network against the top activity, then either cancels the call or shows a non-cancellable
 * loading dialog, which completion or error later dismisses.
 */
package com.hd.rectificationlib.base;

import com.google.gson.Gson;
import com.hd.rectificationlib.R;
import com.hd.rectificationlib.util.NetworkUtil;
import com.hd.rectificationlib.view.MyDialog;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class BaseSubscriber<T> implements Observer<T> {

    private MyDialog            loadingDialog = null;
    private String              stringjson    = "";

    public BaseSubscriber(){

    }

    @Override
    public void onComplete() {
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onNext(T t) {
        Gson gson = new Gson();
        stringjson = gson.toJson(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // With no network the subscription is disposed at once, so no request is sent and no
        // dialog exists for the later callbacks to dismiss.
        if (!NetworkUtil.checkNet(ActivityStackManager.getInstance().getLastActivity())) {
            d.dispose();
        }else {
            loadingDialog = new MyDialog(ActivityStackManager.getInstance().getLastActivity(), R.style.Rectification_loading_dialog);
            loadingDialog.setContentView(R.layout.rectification_dialog_loading_layout);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }
}
