/*
 * Routed page of four permission rows. Each row opens the app's detail settings screen through
 * PermissionUtils2, and a back button finishes the host activity. Status labels are refreshed in
 * onResume, which runs again when the user returns from system settings, so the labels show the
 * current grant state.
 */
package app.ui.hilt

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.fragment.BindingFragment
import app.ui.binding.FourOptionBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import permission.PermissionUtils2

@Route(path = "/app/permissionSetting")
class PermissionSettingPage : BindingFragment<ViewDataBinding>() {
    companion object {
        /**
         * All four rows pass this same code, so a result alone cannot tell which row launched
         * settings.
         */
        const val REQUEST_CODE = 0
    }

    override fun getLayoutId(): Int = R.layout.four_option

    override fun hasStatusBar(): Boolean {
        return false
    }

    /**
     * When granted, the label reads "已允许" (allowed) in grey; otherwise it reads "去设置" (go to
     * settings) in blue.
     */
    private fun updatePermissionState(textView: TextView, isGranted: Boolean) {
        if (isGranted) {
            textView.text = "已允许"
            textView.setTextColor(Color.parseColor("#666666"))
        } else {
            textView.text = "去设置"
            textView.setTextColor(Color.parseColor("#4f8dff"))
        }
    }

    override fun initView(binding: ViewDataBinding) {
        (binding as FourOptionBinding).firstLayout.setOnSingleClick {
            PermissionUtils2.getAppDetailSettingIntent(this, REQUEST_CODE)
        }
        binding.secondLayout.setOnSingleClick {
            PermissionUtils2.getAppDetailSettingIntent(this, REQUEST_CODE)
        }
        binding.thirdLayout.setOnSingleClick {
            PermissionUtils2.getAppDetailSettingIntent(this, REQUEST_CODE)
        }
        binding.fourthLayout.setOnSingleClick {
            PermissionUtils2.getAppDetailSettingIntent(this, REQUEST_CODE)
        }
        // This finishes the whole host activity, not just this fragment.
        binding.backButton.setOnSingleClick {
            baseActivity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val mBinding = binding as FourOptionBinding
        updatePermissionState(
            mBinding.firstLabel,
            PermissionUtils2.isPermissionGranted(
                baseActivity,
                Manifest.permission.CAMERA
            )
        )

        updatePermissionState(
            mBinding.fourthLabel,
            PermissionUtils2.isPermissionGranted(
                baseActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )

        // isExternalStorageManager exists only from Android 11 (API 30), so the call is guarded
        // and the third row is hidden below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mBinding.thirdLayout.setVisibleOrGone(true)
            updatePermissionState(
                mBinding.secondLabel,
                Environment.isExternalStorageManager()
            )
        } else {
            mBinding.thirdLayout.setVisibleOrGone(false)
        }
        // The record-audio state is written to the third label on every version, even when the
        // third row is hidden.
        updatePermissionState(
            mBinding.thirdLabel,
            PermissionUtils2.isPermissionGranted(
                baseActivity,
                Manifest.permission.RECORD_AUDIO
            )
        )
    }
}
