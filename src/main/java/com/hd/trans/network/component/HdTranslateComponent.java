/*
 * Translates text by cutting it into pieces, sending one HTTP translation request per piece and
 * merging the replies into one result for a TranslateCallback. translationText builds one
 * Observable per piece and merges them on the io scheduler. A NetCallBack stores each translated
 * piece by its index and joins the pieces in index order on completion. The isDestroy flag, set by
 * the ON_DESTROY lifecycle event, silences callbacks that arrive later; it does not cancel
 * requests already sent.
 */
package com.hd.trans.network.component;

import app.util4.StringUtil;

import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.network.MultNetDisposableObserver;
import com.hd.trans.network.ParamJson;
import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.RxSchedulers;
import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.MultDataResponse;
import com.hd.trans.network.bean.TranslationResponse;


import app.network.tasks.ResponseMapper;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public class HdTranslateComponent implements TranslateComponent, LifecycleObserver {
    /**
     * Changes only when destroy() runs, which the annotation triggers once this object is added as
     * an observer of a Lifecycle.
     */
    private boolean isDestroy;

    public HdTranslateComponent() {
        this.isDestroy = false;
    }

    private static MultDataResponse createMultDataResponse(int i, DataResponse dataResponse) throws Exception {
        return new MultDataResponse(String.valueOf(i), dataResponse);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        this.isDestroy = true;
    }

    @Override // com.hd.trans.network.component.TranslateComponent
    public void translationText(String str, String str2, String str3, final TranslateCallback translateCallback) {
        // Pieces come from StringUtil.split with the limit 2000; a null or empty result returns at
        // once, so the callback is never called for such input.
        String[] split = StringUtil.split(str, 2000);
        if (split == null || split.length <= 0) {
            return;
        }
        final int length = split.length;
        Observable[] observable2Arr = new Observable[length];
        // Each request carries its piece index i; filling from the end is harmless because results
        // are later matched back by index, not by arrival order.
        for (int i = length - 1; i >= 0; i--) {
            observable2Arr[i] = RetrofitManager.getInstance().getHttpService().translationText(new ParamJson.TranslationParam.Builder().fanyicon(split[i]).fanyifrom(str2).fanyito(str3).build()).map(new ResponseMapper(i, 0));
        }
        Observable.mergeArray(observable2Arr).subscribeOn(Schedulers.io()).compose(RxSchedulers.applySchedulers()).subscribe(new MultNetDisposableObserver<>(new MultNetDisposableObserver.NetCallBack() {
            // Per-call store of translated pieces keyed by piece index, filled by onResponse and
            // read by onComplete.
            private SparseArray<String> stringMap = new SparseArray<>();

            @Override // com.hd.trans.network.MultNetDisposableObserver.NetCallBack
            public void onError(int i2, String str4) {
                if (translateCallback != null && !HdTranslateComponent.this.isDestroy) {
                    translateCallback.onTranslateFailed(i2, str4);
                }
            }

            @Override // com.hd.trans.network.MultNetDisposableObserver.NetCallBack
            public void onComplete() {
                if (HdTranslateComponent.this.isDestroy) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // With no stored piece the call fails with code 500 below; otherwise all length
                // slots are joined with single spaces and missing ones become empty, so pieces
                // "a", missing, "c" give "a  c".
                if (this.stringMap.size() > 0) {
                    for (int i2 = 0; i2 < length; i2++) {
                        if (i2 > 0) {
                            sb.append(" ");
                        }
                        String piece = this.stringMap.get(i2);
                        sb.append(piece != null ? piece : "");
                    }
                    TranslateCallback translateCallback2 = translateCallback;
                    if (translateCallback2 != null) {
                        translateCallback2.onTranslateCompleted(sb.toString());
                        return;
                    }
                    return;
                }
                TranslateCallback translateCallback3 = translateCallback;
                if (translateCallback3 != null) {
                    translateCallback3.onTranslateFailed(500, "翻译失败");
                }
            }

            @Override // com.hd.trans.network.MultNetDisposableObserver.NetCallBack
            public void onResponse(Object obj) {
                if (obj instanceof MultDataResponse) {
                    MultDataResponse multDataResponse = (MultDataResponse) obj;
                    String requestTag = multDataResponse.getRequestTag();
                    int defaultCode = StringUtil.DEFAULT_CODE;
                    int i2 = -1;
                    try {
                        // The tag must be a decimal piece index, the form toMultDataResponse
                        // writes; an unparsable tag leaves i2 at -1 and the response is dropped.
                        i2 = Integer.parseInt(requestTag);
                    } catch (Exception unused) {
                    }
                    TranslationResponse translationResponse = (TranslationResponse) multDataResponse.getDataResponse();
                    if (i2 == -1 || translationResponse == null) {
                        return;
                    }
                    this.stringMap.put(i2, translationResponse.getTxtcontent());
                }
            }

            @Override // com.hd.trans.network.MultNetDisposableObserver.NetCallBack
            public void onTokenInvalid(String str4) {
                if (translateCallback != null && !HdTranslateComponent.this.isDestroy) {
                    // Token problems reach the caller as a failure with the fixed code 10060.
                    translateCallback.onTranslateFailed(10060, str4);
                }
            }
        }));
    }

    public static MultDataResponse toMultDataResponse(int i, DataResponse dataResponse) {
        try {
            return createMultDataResponse(i, dataResponse);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Erasure makes the cast a no-op, so the original Throwable, checked or not, propagates
     * unwrapped; the return type only lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
