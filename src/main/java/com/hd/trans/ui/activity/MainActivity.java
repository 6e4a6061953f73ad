/*
 * Home screen that builds a fixed list of fifteen HomeIconBean entries, each with an icon, a
 * label, a colour and, for some, a target activity class, and hands it to HomeAdapter in a
 * two-column grid. What tapping an entry does is left to HomeAdapter.
 */
package com.hd.trans.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.ui.adapter.HomeAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.bean.HomeIconBean;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    public static final int defaultType = 0;
    public ArrayList<HomeIconBean> homeIcons;
    public RecyclerView homeRecycler;

    @Override // com.hd.trans.ui.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override // com.hd.trans.ui.base.BaseActivity
    public void initData(Bundle bundle) {
        // Insertion order is the order the list reaches HomeAdapter.
        this.homeIcons = new ArrayList<>();
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_text, getResources().getString(R.string.text_translate), "#0A6BFC", TextHomeActivity.class));
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_voice, getResources().getString(R.string.voice_translate), "#404DDF", VoiceHomeActivity.class));
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_simultaneous, getResources().getString(R.string.simultaneous_translate), "#7572FF", SimulHomeActivity.class));
        // This entry and the five after it use the constructor without a target class.
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_photograph, getResources().getString(R.string.photograph_translate), "#0050FC"));
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_document, getResources().getString(R.string.document_translate), "#0A6BFC"));
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_ar, getResources().getString(R.string.ar_translate), "#404DDF"));
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_video, getResources().getString(R.string.video_translate), "#7572FF"));
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_audio, getResources().getString(R.string.audio_translate), "#0050FC"));
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_paint, getResources().getString(R.string.paint_translate), "#0A6BFC"));
        // Reuses the text icon and TextHomeActivity under a different label, so two entries lead
        // to the same screen class.
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_text, getResources().getString(R.string.text_mzyy_translate), "#0A6BFC", TextHomeActivity.class));
        this.homeIcons.add(new HomeIconBean(R.mipmap.ic_launcher, getResources().getString(R.string.translate_sdk), "#0050FC", MyHomeActivity.class));
        // Same label as the second entry but pointing to VoiceHomeTwoActivity.
        this.homeIcons.add(new HomeIconBean(R.mipmap.icon_home_module_voice, getResources().getString(R.string.voice_translate), "#0A6BFC", VoiceHomeTwoActivity.class));
        this.homeIcons.add(new HomeIconBean(R.mipmap.ic_launcher, getResources().getString(R.string.voice_first_aid_kit_str), "#7572FF", VoiceFirstAidKitActivity.class));
        this.homeIcons.add(new HomeIconBean(R.mipmap.ic_launcher, getResources().getString(R.string.favorites), "#404DDF", FavoritesActivity.class));
        this.homeIcons.add(new HomeIconBean(R.mipmap.ic_launcher, getResources().getString(R.string.web_trans), "#0A6BFC", WebHomeActivity.class));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.home_file);
        this.homeRecycler = (RecyclerView) findViewById(R.id.home_recycler);
        // Span count 2 lays the entries out two per row.
        this.homeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        this.homeRecycler.setAdapter(new HomeAdapter(this, this.homeIcons));
    }
}
