package com.hd.trans.files.holder;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.hd.trans.R;

/**
 * A row of the file picker's media lists (written for the module from MediaListAdapter and VideoAdapter): its
 * check box shows whether the file is picked; audio rows show the audio icon, video rows the video icon.
 */
public class MediaFileViewHolder extends BaseViewHolder {
    public MediaFileViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void updateCheckState(boolean checked) {
        CheckBox checkBox = findCachedView(R.id.media_cb_file);
        checkBox.setChecked(checked);
    }

    public void showAudioStyle() {
        setImageById(R.id.media_iv_icon, R.drawable.ic_files_home_dir_icon);
    }

    public void showVideoStyle() {
        setImageById(R.id.media_iv_icon, R.mipmap.icon_home_module_video);
    }
}
