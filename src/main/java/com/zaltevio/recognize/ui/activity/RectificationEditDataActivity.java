/*
 * Lets the user view and edit a profile: avatar, nickname, gender and birthday. onCreate shows the
 * values already held in a LibProfile, then asks a UserRepository for fresh data; its callbacks
 * write both the row views and the profile. onViewClick opens a bottom dialog for gender or
 * birthday. Avatar and nickname can be edited only when the login type is PHONE_NUMBER. A chosen
 * avatar comes back through onActivityResult as a cropped image path, which is uploaded; on
 * success the returned URL replaces the shown image and the stored head URL.
 */
package com.zaltevio.recognize.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.hd.rectificationlib.R;
import com.hd.rectificationlib.base.ActivityStackManager;
import com.hd.rectificationlib.config.AppConfig;
import com.hd.rectificationlib.config.LibProfile;
import com.hd.rectificationlib.config.RectificationConfig;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.repository.UserRepository;
import com.hd.rectificationlib.util.PermissionUtils;
import com.hd.rectificationlib.util.ProjectUtil;
import com.hd.rectificationlib.view.MyDialog;
import com.hd.rectificationlib.view.RectificationCommItemView;
import com.zaltevio.frame.base.BaseActivity;
import com.zaltevio.recognize.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.Date;

import app.editdata.AvatarCropAction;
import app.editdata.BirthdayPickListener;
import app.editdata.CancelClickListener;
import app.editdata.CloseClickListener;
import app.editdata.DismissDialogClickListener;
import app.EmojiFilter;
import app.editdata.EmptyAction;
import app.editdata.FemaleSelectListener;
import app.editdata.MaleSelectListener;
import app.editdata.NicknameEditListener;
import app.SymbolFilter;

import kotlin.jvm.functions.Function0;


public class RectificationEditDataActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds sex, birthday, nickname and head URL. onCreate reads it for the first fill, the gender
     * dialog reads it for its highlight, and the nickname dialog reads it for its prefill.
     * Repository callbacks and a successful upload write it.
     */
    public LibProfile profile;

    public ImageView headImage;
    public TextView hintText;
    public View headCover;
    public RectificationCommItemView nameItem, genderItem, birthdayItem;

    /**
     * Null until getUserRepository first runs; read it only through that method.
     */
    public UserRepository userRepository;

    /**
     * Creates the repository once and reuses it. Its callbacks touch genderItem, birthdayItem,
     * nameItem, headImage and profile, so those must already be assigned when a callback fires;
     * onCreate first calls this method after binding all of them.
     */
    public final UserRepository getUserRepository() {
        if (this.userRepository == null) {
            this.userRepository = new UserRepository(this, AppConfig.getBaseUrl(), new UserRepository.OnUserRepository() {
                @Override
                public void getPersonalInfo(PersonalInfo.BasicInfo basicInfo) {
                    String sex;
                    int gender = basicInfo.getGender();
                    // Gender 1 maps to "男"; every other value, such as 0 or 2, maps to "女". The
                    // gender dialog compares this same string to pick its highlight.
                    if (gender == 1) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }
                    genderItem.setItem_right(sex);
                    birthdayItem.setItem_right(basicInfo.getBirthday());

                    // The profile is kept in step with the views, so later dialogs start from the
                    // server's values.
                    profile.setSex(sex);
                    profile.setBirthday(basicInfo.getBirthday());
                }

                @Override
                public void getUserInfo(UserInfoApi.UserInfo user) {
                    nameItem.setItem_right(user.getNickname());
                    // Glide.with(activity) ties the load to this activity's lifecycle.
                    Glide.with(RectificationEditDataActivity.this)
                            .load(user.getHead_portrait())
                            .into(RectificationEditDataActivity.this.headImage);

                    profile.setNickName(user.getNickname());
                    profile.setHeadUrl(user.getHead_portrait());
                }
            });
        }
        return this.userRepository;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1001, RESULT_OK and a non-null Intent is handled;
        // anything else stops after the super call.
        int cropRequestCode = 1001;
        if (resultCode == RESULT_OK && data != null && requestCode == cropRequestCode) {
            ArrayList<String> path = data.getStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST");
            // A null or empty list does nothing. Otherwise only the first path is uploaded, e.g.
            // ["a.jpg", "b.jpg"] uploads a.jpg.
            if (path != null && path.size() > 0) {
                getUserRepository().changephoto(path.get(0), new UserRepository.OnUploadImage() {
                    @Override
                    public void onSucceed(String url) {
                        // The profile changes only on success; on failure the message is shown as
                        // a short toast and the old avatar stays.
                        profile.setHeadUrl(url);
                        Glide.with(RectificationEditDataActivity.this).asBitmap()
                                .load(url)
                                .into(RectificationEditDataActivity.this.headImage);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(RectificationEditDataActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_edit_data);
        Window window = this.getWindow();
        // Clearing translucent mode and drawing the bar background lets setStatusBarColor(0) give
        // a transparent status bar. The layout extends under it, with dark status icons from
        // LIGHT_STATUS_BAR.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        ActivityStackManager.getInstance().pushOneActivity(this);

        // Must be created before the reads below and before any repository callback, since both
        // use it.
        profile = new LibProfile(RectificationEditDataActivity.this);

        headImage = findViewById(R.id.iv_head);
        hintText = findViewById(R.id.textView);
        headCover = findViewById(R.id.cv_head);
        nameItem = findViewById(R.id.civ_name);
        genderItem = findViewById(R.id.civ_gender);
        birthdayItem = findViewById(R.id.civ_birthday);

        // The avatar, hint and nickname rows exist only for phone-number login. onViewClick checks
        // the same condition before handling cv_head and civ_name, so the hidden rows cannot act.
        if (AppConfig.getLoginType() == RectificationConfig.LoginType.PHONE_NUMBER) {
            headCover.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            nameItem.setVisibility(View.VISIBLE);
        } else {
            headCover.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            nameItem.setVisibility(View.GONE);
        }

        // Values already held are shown at once. Null or empty ones, as tested by
        // TextUtils.isEmpty, keep the layout's text until the repository replies.
        String birthday = profile.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            birthdayItem.setItem_right(birthday);
        }
        String nickName = profile.getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            nameItem.setItem_right(nickName);
        }
        String sex = profile.getSex();
        if (!TextUtils.isEmpty(sex)) {
            genderItem.setItem_right(sex);
        }

        String headUrl = profile.getHeadUrl();
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(this).load(headUrl).into(headImage);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The three requests go out in this order. Whatever their callbacks deliver later
        // overwrites the values filled in above.
        getUserRepository().gainTimeStamp();
        getUserRepository().getPersonalInfo();
        getUserRepository().getUserInfo();
        toolbar.setBackgroundColor(AppConfig.getThemeColor());

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        // Forwards the result so PermissionUtils can finish the request it started.
        PermissionUtils.INSTANCE.onRequestPermissionsResult(this, requestCode, permission, grantResult);
    }

    public void onViewClick(View view) {
        // A click that ProjectUtil.isNotFastClick rejects is dropped completely, so a quick double
        // tap opens no second dialog.
        if (ProjectUtil.isNotFastClick()) {
            int id = view.getId();
            if (id == R.id.left_image) {
                this.finish();
            } else if (id == R.id.civ_gender) {
                // Each option listener receives the activity and the dialog, so picking or
                // cancelling can update the screen and close the dialog.
                final MyDialog dialog = new MyDialog(this, R.style.Rectification_dialog_style_bottom);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_gender, null);
                TextView txt_man = (TextView) dialogView.findViewById(R.id.tv_man);
                TextView txt_woman = (TextView) dialogView.findViewById(R.id.tv_woman);
                TextView txt_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                //设置监听
                txt_man.setOnClickListener(new MaleSelectListener(this, dialog));
                txt_woman.setOnClickListener(new FemaleSelectListener(this, dialog));
                txt_cancel.setOnClickListener(new CancelClickListener(this, dialog));

                //设置样式等
                dialog.setContentView(dialogView);
                dialog.show();

                Window window1 = dialog.getWindow();
                // Only the exact string "男" highlights the man option; null, empty or any other
                // value highlights the woman option.
                if ("男".equals(profile.getSex())) {
                    txt_man.setTextColor(ContextCompat.getColor(RectificationEditDataActivity.this, R.color.colorSexSelect));
                    txt_woman.setTextColor(ContextCompat.getColor(RectificationEditDataActivity.this, R.color.colorSexUnSelect));
                } else {
                    txt_man.setTextColor(ContextCompat.getColor(RectificationEditDataActivity.this, R.color.colorSexUnSelect));
                    txt_woman.setTextColor(ContextCompat.getColor(RectificationEditDataActivity.this, R.color.colorSexSelect));
                }
                // The dialog sits at the bottom and spans the full display width. Its attributes
                // are changed after show() and then written back with setAttributes.
                window1.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window1.getAttributes();
                //设置dialog宽度
                lp.width = Resources.getSystem().getDisplayMetrics().widthPixels;
                dialog.getWindow().setAttributes(lp);
            } else if (id == R.id.civ_birthday) {
                final MyDialog dialog2 = new MyDialog(this, R.style.Rectification_dialog_style_bottom);
                View dialogView = LayoutInflater
                        .from(this)
                        .inflate(R.layout.rectification_dialog_birthday, null);
                final DatePicker date = dialogView
                        .findViewById(R.id.date_picker);
                // Dates after the current moment cannot be chosen.
                date.setMaxDate(new Date().getTime());

                String string = birthdayItem.itemRight();
                // birthdayItem.itemRight() must be empty or hold year-month-day split by dashes;
                // any other text makes indexing or parseInt throw. For example, "1990-05-20" gives
                // init(1990, 4, 20) because DatePicker months start at 0. Empty text leaves the
                // picker at today.
                if (!string.isEmpty()) {
                    String[] s = string.split("-");
                    int year = Integer.parseInt(s[0]);
                    int month = Integer.parseInt(s[1]);
                    int day = Integer.parseInt(s[2]);
                    date.init(year, month - 1, day, null);
                }

                TextView txt_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                TextView txt_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
                //设置监听
                txt_cancel.setOnClickListener(new DismissDialogClickListener(this, dialog2));
                // The confirm listener gets the picker so it can read the chosen date when tapped.
                txt_confirm.setOnClickListener(new BirthdayPickListener(this, dialog2, date));

                //设置样式等
                dialog2.setContentView(dialogView);
                dialog2.show();

                Window window1 = dialog2.getWindow();
                window1.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window1.getAttributes();
                //设置dialog宽度
                lp.width = Resources.getSystem().getDisplayMetrics().widthPixels;
                dialog2.getWindow().setAttributes(lp);
            }

            // Checked after the first chain and apart from it. The ids differ, so at most one
            // branch across both blocks acts on a click.
            if (AppConfig.getLoginType() == RectificationConfig.LoginType.PHONE_NUMBER) {
                if (id == R.id.cv_head) {
                    // Runs only if permission is granted; on denial EmptyAction does nothing.
                    Function0 onGranted = new AvatarCropAction(this);
                    EmptyAction onDenied = EmptyAction.INSTANCE;
                    // Storage permission first (explained in a popup when missing), then the picker.
                    PermissionHelper.INSTANCE.requestStoragePermissions(this, onGranted, onDenied, false);
                } else if (id == R.id.civ_name) {
                    final MyDialog dialog6 = new MyDialog(this, R.style.Rectification_dialog_style);
                    View dialogView = LayoutInflater
                            .from(this)
                            .inflate(R.layout.rectification_dialog_name_rename, null);
                    final EditText editText = (EditText) dialogView.findViewById(R.id.et_rename);
                    TextView   txt_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                    TextView  txt_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
                    if (editText != null) {
                        // Input passes the emoji filter, then the symbol filter, and is capped at
                        // 14 characters.
                        editText.setFilters(new InputFilter[]{EmojiFilter.INSTANCE, SymbolFilter.INSTANCE, new InputFilter.LengthFilter(14)});
                    }

                    // The box opens holding the current nickname from profile.
                    editText.setText(profile.getNickName());
                    //设置监听
                    txt_cancel.setOnClickListener(new CloseClickListener(this, dialog6));
                    txt_confirm.setOnClickListener(new NicknameEditListener(this, dialog6, editText));

                    //设置样式等
                    dialog6.setContentView(dialogView);
                    dialog6.show();

                    Window window1 = dialog6.getWindow();
                    WindowManager.LayoutParams lp = window1.getAttributes();
                    //设置dialog宽度
                    lp.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.85);
                    dialog6.getWindow().setAttributes(lp);
                }
            }

        }
    }
}
