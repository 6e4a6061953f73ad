/*
 * Shows the stored translation history as a list and lets the user wipe it. initData reads the
 * is_nation and title_name extras, binds the views and sets up an empty RecordTextAdapter.
 * onResume then calls loadRecords, which fetches the records on an IO thread and hands them to the
 * adapter on the main thread, so the list refreshes each time the screen comes back to the front.
 * The clear action deletes exactly the records the adapter holds and then closes the screen.
 */
package com.hd.trans.ui.activity;

import schedulers.android.AndroidSchedulers;
import app.ui.click.TextHistoryItemClickListener;
import app.util4.ToastHelper;

import android.app.Dialog;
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
import com.hd.trans.ui.adapter.RecordTextAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

public class TextHistoryActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;
    public ImageView backButton;
    public TextView titleView;
    public TextView rightTextView;
    public RecyclerView recyclerView;
    public RecordTextAdapter adapter;
    public ImageView iconView;
    public ConfirmDialog confirmDialog;
    /**
     * Passed to the database query as its second argument, so it selects which set of records is
     * listed; read from the is_nation extra.
     */
    public boolean isNation = false;

    //当前的标题
    public String titleName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_history;
    }

    public final void loadRecords() {
        // The query runs on the IO scheduler and results are delivered on the main thread, with
        // the subscription tied to this activity's lifecycle through bindToLifecycle.
        new ObservableCreate<>(emitter -> {
            emitter.onNext(DataBaseMgr.getInstance().getAllRecords(false, isNation));
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainThread())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The emitter only sends the list returned by getAllRecords, so the cast
                        // matches what was emitted.
                        List<TranslateRecord> accounts = (List<TranslateRecord>) o;
                        adapter.setNewData(accounts);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view within XClickUtil.INTERVAL_MILLIS are ignored.
        if (!XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) {
            int id = v.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.icon || id == R.id.right_text) {
                // The dialog is built once and reused on later taps.
                if (null != confirmDialog) {
                    confirmDialog.show(getSupportFragmentManager(), "TextHistoryActivity");
                } else {
                    ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
                    builder.config.title = getResources().getString(R.string.confirm_tip);
                    ConfirmDialog.ConfirmDialogBuilder colorBuilder = builder.setColor(TransInit.getPrimaryColor());
                    colorBuilder.config.confirmCallback = new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onDialogCreated(Dialog dialog) {
                            // The list is taken before the adapter is cleared so the delete
                            // receives the records that were on screen.
                            List<TranslateRecord> recordList = adapter.getData();
                            adapter.setNewInstance(null);
                            adapter.removeAllFooterView();
                            DataBaseMgr.getInstance().deleteRecords(recordList);
                            // The toast names the cleared content with the same title fallback
                            // used for the header.
                            ToastHelper.showPlainToast("已清空所有" + (TextUtils.isEmpty(titleName) ? TextHistoryActivity.this.getResources().getString(R.string.history_text) : titleName));
                            finish();
                        }
                    };
                    confirmDialog = colorBuilder.build();
                    confirmDialog.show(getSupportFragmentManager(), "TextHistoryActivity");

                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Reloading here rather than only in initData keeps the list current after returning from
        // another screen.
        loadRecords();
        super.onResume();
    }

    @Override
    public void initData(Bundle bundle) {

        isNation = this.getIntent().getBooleanExtra("is_nation", false);
        titleName = this.getIntent().getStringExtra("title_name");

        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tilte);
        rightTextView = (TextView) findViewById(R.id.right_text);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        iconView = (ImageView) findViewById(R.id.icon);
        iconView.setOnClickListener(this);

        titleView.setText(TextUtils.isEmpty(titleName) ? getResources().getString(R.string.history_text) : titleName);
        rightTextView.setText(getResources().getString(R.string.clean_history));
        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Created with no data; the first loadRecords call from onResume fills it.
        adapter = new RecordTextAdapter(null);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

        recyclerView.setAdapter(adapter);
        // Item taps are handled by TextHistoryItemClickListener, which is given this activity.
        adapter.setOnItemClickListener(new TextHistoryItemClickListener(this));

    }


}
