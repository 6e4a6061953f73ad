/*
 * Shows a dialog saying the device needs an AR service app. The left text runs the caller's block
 * and closes the dialog, and the button closes it and finishes the host activity.
 */
package com.zaltevio.recognize.ui.dialog

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ext.setOnSingleClick
import app.ui.binding.ButtonBinding
import app.util2.ArHintBuilder
import com.zaltevio.recognize.R

class DownloadArDialog(activity: Activity, block: () -> Unit) :
    BaseDialog<ButtonBinding>(activity, LayoutInflater.from(activity).inflate(R.layout.dialog_download_ar, null, false), false) {

    init {

        mDataBinding.leftText.setOnSingleClick {
            block.invoke()
            dismiss()
        }

        // A manufacturer of "Huawei" in any letter case names the AREngine service, and every
        // other device names ARCore.
        mDataBinding.rightText.text = ArHintBuilder.build("经过检测发现您的手机无法直接支持AR功能，需要去应用市场安装/更新《",
            if (Build.MANUFACTURER.equals("Huawei", true)) "AREngine Service Apk" else "ARCore Service Apk",
            "》应用配合才能使用")

        mDataBinding.button.setOnSingleClick {
            dismiss()
            activity.finish()
        }

    }
}
