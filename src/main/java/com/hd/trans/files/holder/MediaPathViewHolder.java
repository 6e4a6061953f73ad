package com.hd.trans.files.holder;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.hd.trans.R;

/**
 * A row of the file picker's folder list (written for the module from AudioPathAdapter and VideoPathAdapter): its
 * check box and the audio or video icon.
 */
public class MediaPathViewHolder extends BaseViewHolder {
    public final CheckBox checkBox;

    public MediaPathViewHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = findCachedView(R.id.file_path_cb);
    }

    public void showAudioStyle() {
        setImageById(R.id.file_path_iv_icon, R.drawable.ic_files_home_dir_icon);
    }

    public void showVideoStyle() {
        setImageById(R.id.file_path_iv_icon, R.mipmap.icon_home_module_video);
    }
}
