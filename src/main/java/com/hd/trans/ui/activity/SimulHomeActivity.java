/*
 * Runs the simultaneous-interpretation screen. initData resolves the saved source and target
 * languages into HomeVoiceModel, attaches HdRecognitionComponent to the lifecycle and shows the
 * normal-mode fragment, while loadFragment swaps in the other modes after a storage and microphone
 * permission check. Usage quota goes through the static limitListener set by open(). checkLimit
 * must run before a session, because it records limitCode and startTime2, which settleLimitUsage
 * and settleSimulTime later read to deduct elapsed time or one use from the database and report
 * the new balance. For code 1033 the quota is time-based, and a countdown timer runs while the
 * balance lasts.
 */
package com.hd.trans.ui.activity;

import app.permission.PermissionCallback;
import app.ui.click.SimulHomeCountDownTimer;
import app.util4.NotificationHelper;
import app.util4.PermissionsUtil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.framework.dialog.SelectLanguageDialog;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.fragment.SimulBottomFragment;
import com.hd.trans.ui.fragment.SimulNormalFragment;
import com.hd.trans.ui.fragment.SimulTopFragment;
import com.hd.trans.ui.model.HomeVoiceModel;

import java.util.List;

public class SimulHomeActivity extends BaseActivity {

    /**
     * Stores the listener in a static field before launching, so it stays in effect for every
     * later instance until open is called again.
     */
    public static void open(Context context, Limit4UseListenner listener) {
        limitListener = listener;
        context.startActivity(new Intent(context, SimulHomeActivity.class));
    }

    public static Limit4UseListenner limitListener;
    public HomeVoiceModel viewModel;
    public Fragment currentFragment = null;
    //负责核心业务的组件
    public HdRecognitionComponent recognitionComponent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simul_frame;
    }

    //region 限制使用相关常量、变量
    public CountDownTimer countDownTimer;
    /**
     * Feature code of the last checkLimit call; the settle methods deduct from this code's record,
     * so it stays 0 until checkLimit runs.
     */
    public int limitCode = 0;
    //用于标记时间水印是否在生效中
    public boolean timeLimitActive = false;
    //用于标记次数水印是否在生效中
    public boolean countLimitActive = false;
    //如果为时间限制的话，记录开始计时的时间戳，用于计算使用时长
    public long startTime2 = 0;
    //endregion

    public boolean checkLimit(int code) {
        // Saving the code first lets settleLimitUsage later charge the same feature that was
        // checked.
        limitCode = code;
        return limitRule(limitCode);
    }

    //region 时间限制逻辑
    private boolean limitRule(int code) {
        // Without a listener there is nothing to report to, so every feature is allowed.
        if (limitListener == null) {
            return true;
        }
        // The listener's rule is asked with 1033 whatever code was passed; a true answer lets the
        // feature run without reading or starting any quota.
        if (limitListener.rule(1033)) {
            return true;
        }
        //查询当前功能剩余的使用额度
        Limit4UseBean limitBean = DataBaseMgr.getInstance().getLimit2Code(code);
        if (limitBean != null) {
            // Code 1033 is charged by elapsed time, every other code by remaining use count.
            if (code == 1033) {
                //同声传译为时间限制
                if (null != countDownTimer) {
                    // Any timer from an earlier check is cancelled first so two countdowns never
                    // run at once.
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (limitBean.getTime() > 0) {
                    timeLimitActive = true;
                    // Marks the session start; settling later deducts the current time minus this
                    // value.
                    startTime2 = System.currentTimeMillis();

                    //还有余额，开始倒计时，每个倒计时间隔为1秒
                    countDownTimer = new SimulHomeCountDownTimer(this, limitBean.getTime() + 1000, 1000);
                    countDownTimer.start();
                    return true;
                } else {
                    timeLimitActive = false;
                }
            } else {
                //其他功能为次数限制
                if (limitBean.getCount() > 0) {
                    countLimitActive = true;
                    return true;
                } else {
                    countLimitActive = false;
                }
            }
        } else {
            //没有限制记录时，相关时间限制、次数限制标识位和定时器也要置空
            timeLimitActive = false;
            countLimitActive = false;
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
        // Reached when the balance is zero or below or no record exists; the listener is told the
        // code was blocked and the caller gets false.
        limitListener.intercept(code);
        return false;
    }

    /**
     * 结算本次使用情况，扣除使用时长或次数并通知结果
     */
    public void settleLimitUsage() {
        // Re-reads the record for the code saved by checkLimit instead of reusing the check's
        // bean, so the deduction starts from the current stored balance.
        Limit4UseBean limitBean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
        if (limitBean != null) {
            if (limitCode == 1033) {
                //时间限制
                if (limitBean.getTime() > 0) {
                    // Elapsed time since checkLimit started the countdown; a session started at
                    // 10000 and settled at 25000 subtracts 15000.
                    long time = System.currentTimeMillis() - startTime2;
                    //扣除使用时间
                    DataBaseMgr.getInstance().subLimitTime(limitBean, time);
                    // Read again after the subtraction so the listener receives the stored balance
                    // rather than a computed one.
                    limitBean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
                    //通知结果
                    limitListener.success(limitCode, 0, limitBean.getTime());
                }
            } else {
                //次数限制
                if (limitBean.getCount() > 0) {
                    //扣除使用
                    DataBaseMgr.getInstance().subLimitCount(limitBean);
                    // The count reported is the value re-read after one use is subtracted.
                    limitBean = DataBaseMgr.getInstance().getLimit2Code(limitCode);
                    //通知结果
                    limitListener.success(limitCode, limitBean.getCount(), 0);
                }
            }
        }
    }

    /**
     * 结算同声传译本次的使用时长
     */
    public void settleSimulTime() {
        // Same time settlement as the 1033 branch of settleLimitUsage, but fixed to code 1033
        // regardless of limitCode.
        Limit4UseBean limitBean = DataBaseMgr.getInstance().getLimit2Code(1033);
        if (limitBean.getTime() > 0) {
            long time = System.currentTimeMillis() - startTime2;
            DataBaseMgr.getInstance().subLimitTime(limitBean, time);
            limitBean = DataBaseMgr.getInstance().getLimit2Code(1033);
            limitListener.success(1033, 0, limitBean.getTime());
        }
    }
    //endregion

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initData(Bundle bundle) {
        FrameLayout fragmentView = findViewById(R.id.fragment_view);
        //初始化viewmodel
        viewModel = new ViewModelProvider(this).get(HomeVoiceModel.class);
        // The names stored in preferences are resolved to language rows so the view model holds
        // full language objects.
        String fromLan = PreferenceMgr.getInstance().getTranslatePreference().getVoiceFromLanguage();
        String toLan = PreferenceMgr.getInstance().getTranslatePreference().getVoiceToLanguage();
        SolneRoLanguage fromLanguage = DataBaseMgr.getInstance().getLanguageByName(fromLan);
        viewModel.setFromLanguage(fromLanguage);
        SolneRoLanguage toLanguage = DataBaseMgr.getInstance().getLanguageByName(toLan);
        viewModel.setToLanguage(toLanguage);

        //创建总组件
        recognitionComponent = new HdRecognitionComponent();
        //让总组件添加进入activity的生命周期
        this.getLifecycle().addObserver(recognitionComponent);

        //默认情况加载普通模式
        loadFragment(0);

        NotificationHelper.SingletonHolder.INSTANCE.checkNotificationPermission(this);

    }

    @Override
    public void onDestroy() {

        // Cancelled before teardown so no further tick or finish callback fires after the activity
        // is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        getLifecycle().removeObserver(recognitionComponent);

        // Drops observers registered with this activity as owner on both language values.
        viewModel.getFromLanguage().removeObservers(this);
        viewModel.getToLanguage().removeObservers(SimulHomeActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a view of this screen to the tracking listener each time it becomes visible.
        TransInit.getTrackerListener().view("同声传译首页");
    }

    /**
     * 加载fragment
     *
     * @param type 需要加载的类型
     */
    public void loadFragment(int type) {
        // Type 0 is normal mode, 1 top, 2 bottom; any other value leaves currentFragment as
        // whatever was loaded before.
        switch (type) {
            case 0:
                currentFragment = new SimulNormalFragment();
                break;
            case 1:
                currentFragment = new SimulTopFragment();
                break;
            case 2:
                currentFragment = new SimulBottomFragment();
                break;
        }
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.fragment_view, currentFragment, currentFragment.getClass().getName());
        // Only the top and bottom modes go on the back stack, so Back returns from them to the
        // fragment beneath, while normal mode replaces without history.
        if (type != 0) {
            fragmentTransaction.addToBackStack(currentFragment.getClass().getName());
            PermissionsUtil permissionsUtil = new PermissionsUtil(getSupportFragmentManager());
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO};
            // 判断是否已经有所需权限
            if (permissionsUtil.hasPermissions(this, permissions)) {
                fragmentTransaction.commit();
            } else {
                // 请求权限
                showPermissionTip(permissions, 5055, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        fragmentTransaction.commit();
                    }

                    @Override
                    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
                    }

                    @Override
                    public void onPermissionResult(boolean allGranted, int requestCode, List<String> grantedPermissions) {
                        // If any permission is still missing after the request, the user is sent
                        // to the app's system settings page.
                        if (!allGranted) {
                            PermissionsUtil.openAppSettings(SimulHomeActivity.this);
                        }
                    }
                });
            }
        } else {
            fragmentTransaction.commit();
        }

    }


    public void showLanguageDialog(boolean direction) {
        // direction tells the dialog which side is being picked; the boolean it hands back decides
        // whether the pick becomes the source or the target.
        SelectLanguageDialog mixDialog = SelectLanguageDialog.newInstance(viewModel.getFromLanguage().getValue(),
                viewModel.getToLanguage().getValue(), direction, true, false);
        mixDialog.listener = (language, isFrom) -> onLanguageSelected(language, isFrom);
        mixDialog.show(getSupportFragmentManager(), "VoiceHomeActivity");
    }


    private void onLanguageSelected(SolneRoLanguage language, boolean direction) {
        if (direction) {
            viewModel.setFromLanguage(language);
        } else {
            viewModel.setToLanguage(language);
        }
        //把最新选中的语言放进记录
        DataBaseMgr.getInstance().addLanguageRecord(language, true);
    }

}
