/*
 * Screen listing the user's collected translation records, with a clear-all action. open passes a
 * title through the intent, and initData builds the views and an empty RecordTextAdapter. Each
 * onResume reloads the records on the io thread and replaces the adapter data on the main thread,
 * so returning to the screen refreshes the list. Clearing goes through a ConfirmDialog whose
 * callback empties the adapter, deletes the same records from DataBaseMgr and closes the activity.
 */
package com.hd.trans.ui.activity;

import app.camera.task.NavigationResultListener;

import app.ui.click.FavoritesItemClickListener;
import app.util4.ToastHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.adapter.RecordTextAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

import io.reactivex.ObservableEmitter;

import io.reactivex.observers.DisposableObserver;

import schedulers.android.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class FavoritesActivity extends BaseActivity implements View.OnClickListener {
    public RecordTextAdapter adapter;
    public ImageView backView;
    public ConfirmDialog confirmDialog;
    public RecyclerView recyclerView;
    public TextView rightView;
    public String titleName;
    public TextView titleView;

    public static void open(Context context, Limit4UseListenner limit4UseListenner, String str) {
        Intent intent = new Intent(context, FavoritesActivity.class);
        // A null title becomes a fixed default; initData separately falls back to
        // R.string.favorites when the extra is empty or absent.
        if (str == null) {
            str = "收藏夹";
        }
        intent.putExtra("title_name", str);
        context.startActivity(intent);
    }

    @Override // com.hd.trans.ui.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_text_history;
    }

    /**
     * Emits the whole collected-record list as one item and then completes; the throws Exception
     * signature lets it serve as an emitter body.
     */
    public static void emitCollectedRecords(ObservableEmitter observableEmitter) throws Exception {
        observableEmitter.onNext(DataBaseMgr.getInstance().getCollectedRecords());
        observableEmitter.onComplete();
    }

    public final void loadFavorites() {
        NavigationResultListener navigationResultListener = NavigationResultListener.FAVORITES;
        // bindToLifecycle ties the subscription to this activity; errors are ignored, leaving the
        // current list shown.
        new ObservableCreate<>(navigationResultListener).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.getMainThread()).compose(bindToLifecycle()).subscribe(new DisposableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onNext(Object obj) {
                List list = (List) obj;
                // Replaces the whole adapter list rather than appending, so repeated loads do not
                // duplicate rows.
                FavoritesActivity.this.adapter.setNewData(list);
            }
        });
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clicks repeated within XClickUtil.INTERVAL_MILLIS are ignored, yet the tracking call at
        // the end still runs for them.
        if (!XClickUtil.isFastDoubleClick(view, XClickUtil.INTERVAL_MILLIS)) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.ll_left_title) {
                // With nothing collected only a toast is shown; tracking is called here because
                // the return skips the call at the end.
                if (this.adapter.getData().size() == 0) {
                    ToastHelper.showPlainToast("没有任何收藏记录");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The dialog is built once and reused; its callback reads the adapter data only
                // when it runs, so it always acts on the current list.
                if (this.confirmDialog == null) {
                    ConfirmDialog.ConfirmDialogBuilder messageBuilder = new ConfirmDialog.ConfirmDialogBuilder();
                    String string = getResources().getString(R.string.confirm_tip2);
                    messageBuilder.config.message = string;
                    ConfirmDialog.ConfirmDialogBuilder colorBuilder = messageBuilder.setColor(TransInit.getPrimaryColor());
                    colorBuilder.config.confirmCallback = new ConfirmDialog.ConfirmDialogCallback() {
                        @Override // com.hd.trans.framework.dialog.ConfirmDialog.ConfirmDialogCallback
                        public void onDialogCreated(Dialog dialog) {
                            // The list is read before the adapter is emptied so the records to
                            // delete are still held when passed to deleteCollectRecords.
                            List<TranslateRecord> data = FavoritesActivity.this.adapter.getData();
                            FavoritesActivity.this.adapter.setNewInstance(null);
                            FavoritesActivity.this.adapter.removeAllFooterView();
                            DataBaseMgr.getInstance().deleteCollectRecords(data);
                            ToastHelper.showPlainToast("已清空所有收藏");
                            FavoritesActivity.this.finish();
                        }
                    };
                    this.confirmDialog = colorBuilder.build();
                }
                this.confirmDialog.show(getSupportFragmentManager(), "TextHistoryActivity");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first, which is what fills the list initially.
        loadFavorites();
        super.onResume();
    }

    @Override // com.hd.trans.ui.base.BaseActivity
    public void initData(Bundle bundle) {
        // R.layout.activity_text_history is shared with another screen, so these view ids must
        // exist in that layout.
        this.titleName = getIntent().getStringExtra("title_name");
        this.backView = (ImageView) findViewById(R.id.back);
        this.titleView = (TextView) findViewById(R.id.tilte);
        this.rightView = (TextView) findViewById(R.id.right_text);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler);
        ImageView imageView = (ImageView) findViewById(R.id.icon);
        if (TextUtils.isEmpty(this.titleName)) {
            this.titleView.setText(getResources().getString(R.string.favorites));
        } else {
            this.titleView.setText(this.titleName);
        }
        this.rightView.setText(getResources().getString(R.string.clean_collection));
        this.backView.setOnClickListener(this);
        findViewById(R.id.ll_left_title).setOnClickListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts with no data; rows appear only when loadFavorites delivers.
        this.adapter = new RecordTextAdapter(null);
        this.adapter.setAnimationEnable(true);
        this.adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        this.recyclerView.setAdapter(this.adapter);
        // Item taps are handled by FavoritesItemClickListener, which receives this activity.
        this.adapter.setOnItemClickListener(new FavoritesItemClickListener(this));
    }
}
