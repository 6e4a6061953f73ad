/*
 * Shows a centred tips dialog built from dialog_tips_common. An optional TipsDlgData parcel stored
 * under "arg_tips_data" configures it: message text, button labels, whether the cancel button is
 * visible, whether back can cancel it, and closing on an outside touch. Both buttons only dismiss
 * the dialog, and every click is reported to the Sensors tracker. TipsDlgData writes its fields to
 * a Parcel in a fixed order and reads them back in the same order.
 */
package com.hd.trans.framework.dialog;

import app.util4.StringUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hd.trans.R;
import com.hd.trans.framework.click.SingleClick;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TipsNormalDlg extends BaseDialog implements View.OnClickListener {

    public TextView contentView;
    public TextView confirmView;
    public TextView cancelView;

    @Override
    public int getStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Confirm and cancel behave the same here: each just closes the dialog, and no result is
        // passed on from this class.
        if (v.getId() == R.id.tv_confirm) {
            this.dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            this.dismiss();
        }
        // Runs after the dismiss, for every click, including views other than the two buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setupDialog(Dialog dialog) {
        setGravity2(Gravity.CENTER);
        // This local root view shadows the contentView field; the field is then set to the message
        // TextView inside it.
        View contentView = createLayoutView(R.layout.dialog_tips_common);
        this.contentView = contentView.findViewById(R.id.tv_content);
        this.confirmView = contentView.findViewById(R.id.tv_confirm);
        this.cancelView = contentView.findViewById(R.id.tv_cancel);

        this.cancelView.setOnClickListener(this);
        this.confirmView.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            TipsDlgData dlgData = bundle.getParcelable("arg_tips_data");
            if (dlgData != null) {
                // Null or empty strings leave the layout's default text in place.
                if (!StringUtil.isEmpty(dlgData.title)) {
                    this.contentView.setText(dlgData.title);
                }
                if (!StringUtil.isEmpty(dlgData.confirmText)) {
                    this.confirmView.setText(dlgData.confirmText);
                }
                if (!StringUtil.isEmpty(dlgData.cancelText)) {
                    this.cancelView.setText(dlgData.cancelText);
                }
                // Hidden unless showCancel is true, so a default-constructed parcel with a false
                // value shows only the confirm button.
                this.cancelView.setVisibility(dlgData.showCancel ? View.VISIBLE : View.GONE);
                setCancelable(dlgData.cancelable);
                // hasExtraFlag is copied into cancelOnTouchOutside, separate from cancelable,
                // which controls cancelling by the back key.
                cancelOnTouchOutside = dlgData.hasExtraFlag;
            }
        }

        dialog.setContentView(contentView);
    }

    public static class TipsDlgData implements Parcelable {

        public String title;

        public String confirmText;

        public String cancelText;

        public boolean hasExtraFlag;

        public boolean cancelable;

        public boolean showCancel;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor exactly. Each
            // boolean takes one byte, written as 1 for true and 0 for false.
            dest.writeString(this.title);
            dest.writeString(this.confirmText);
            dest.writeString(this.cancelText);
            dest.writeByte(this.hasExtraFlag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showCancel ? (byte) 1 : (byte) 0);
        }

        public TipsDlgData(Parcel in) {
            this.title = in.readString();
            this.confirmText = in.readString();
            this.cancelText = in.readString();
            // Any non-zero byte reads back as true.
            this.hasExtraFlag = in.readByte() != 0;
            this.cancelable = in.readByte() != 0;
            this.showCancel = in.readByte() != 0;
        }

        /**
         * Android looks up a static field with the exact name CREATOR to rebuild the object from a
         * Bundle.
         */
        public static final Parcelable.Creator<TipsDlgData> CREATOR = new Parcelable.Creator<TipsDlgData>() {
            @Override
            public TipsDlgData createFromParcel(Parcel source) {
                return new TipsDlgData(source);
            }

            @Override
            public TipsDlgData[] newArray(int size) {
                return new TipsDlgData[size];
            }
        };
    }

}
