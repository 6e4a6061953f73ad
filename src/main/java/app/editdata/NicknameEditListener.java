/*
 * Confirm handler for the nickname dialog. It closes the dialog, then sends the trimmed input to
 * the server through changenick only when it differs from the profile's current nickname. On
 * success the anonymous callback updates the name row and the profile. On failure it shows a toast
 * chosen by error code. Unlike the birthday and gender handlers, this one changes the profile only
 * after the server accepts the value.
 */
package app.editdata;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hd.rectificationlib.repository.BaseRemoteRepository;
import com.hd.rectificationlib.view.LibRectifitionToastUtils;
import com.hd.rectificationlib.view.MyDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zaltevio.recognize.ui.activity.RectificationEditDataActivity;

// 设置昵称编辑监听器
public class NicknameEditListener implements View.OnClickListener {

    public final RectificationEditDataActivity activity;
    public final MyDialog dialog;
    public final EditText input;

    public NicknameEditListener(RectificationEditDataActivity activity, MyDialog dialog,
                                EditText input) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The comparison uses trimmed input, so "  Tom " against a saved "Tom" counts as
        // unchanged. In that case no request is sent, though the dialog is still closed and the
        // click tracked.
        if (!TextUtils.equals(input.getText().toString().trim(),
                activity.profile.getNickName())) {
            activity.getUserRepository()
                    .changenick(input.getText().toString().trim(),
                            new BaseRemoteRepository.GeneralCallback() {
                                @Override
                                public void onSucceed() {
                                    // The EditText is read again when the response arrives, so the
                                    // row and the profile get the field's text at that moment.
                                    final String nickName = input.getText().toString().trim();
                                    activity.nameItem.setItem_right(nickName);
                                    activity.profile.setNickName(nickName);
                                }

                                @Override
                                public void onFailure(int errorCode) {
                                    // Code 18034 shows a nickname-error toast and 50300 asks for
                                    // different wording because the text is sensitive; any other
                                    // code shows a generic failure toast.
                                    if (errorCode == 18034) {
                                        LibRectifitionToastUtils.showToast(
                                                activity,
                                                "昵称错误，设置失败");
                                    } else if (errorCode == 50300) {
                                        LibRectifitionToastUtils.showToast(
                                                activity,
                                                "当前输入文案敏感，请重新输入");
                                    } else {
                                        LibRectifitionToastUtils.showToast(
                                                activity,
                                                "昵称设置失败");
                                    }
                                }
                            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
