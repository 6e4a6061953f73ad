package com.hd.trans.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hd.trans.R;
import com.hd.trans.ui.base.BaseActivity;

/**
 * A translation shown full screen (the "content" extra); a tap on it closes the screen.
 */
public class FullScreenActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView contentView = findViewById(R.id.full_screen_content);
        contentView.setText(getIntent().getStringExtra("content"));
        contentView.setOnClickListener(v -> finish());
    }
}
