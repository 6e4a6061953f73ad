/*
 * Entry screen for file translation: it shows R.layout.activity_files_home and wires only the
 * get_files view, so every click this activity receives opens PickingFileActivity.
 */
package com.hd.trans.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hd.trans.R;
import com.hd.trans.files.aty.PickingFileActivity;
import com.hd.trans.ui.base.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FilesHomeActivity extends BaseActivity implements View.OnClickListener {
    public View filesButton;

    @Override // com.hd.trans.ui.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_files_home;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        // No view id check is needed because get_files is the only view registered with this
        // listener.
        startActivity(new Intent(this, PickingFileActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // com.hd.trans.ui.base.BaseActivity
    public void initData(Bundle bundle) {
        ImageView imageView = (ImageView) findViewById(R.id.back);
        View viewById = findViewById(R.id.left_bt);
        View viewById2 = findViewById(R.id.right_bt);
        View viewById3 = findViewById(R.id.tv_from);
        View viewById4 = findViewById(R.id.tv_to);
        View viewById5 = findViewById(R.id.get_files);
        // Kept as a field so the button stays reachable after initData.
        this.filesButton = viewById5;
        viewById5.setOnClickListener(this);
    }
}
