/*
 * Wraps the user account endpoints. Each public method builds its parameters from the account and
 * token in AppConfig, sends them through an ApiService proxy on the io scheduler, and handles the
 * parsed response on the Android main thread. Results reach the caller through the
 * OnUserRepository listener given at construction, or through a GeneralCallback or OnUploadImage
 * passed with each call. Most calls run under BaseSubscriber, so they show a loading dialog and
 * are dropped when there is no network. Only gainTimeStamp uses a bare observer, and it stores the
 * server-to-device clock offset in AppConfig instead.
 */
package com.hd.rectificationlib.repository;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.hd.rectificationlib.api.ApiService;
import com.hd.rectificationlib.base.BaseSubscriber;
import com.hd.rectificationlib.config.AppConfig;
import com.hd.rectificationlib.model.ApiEntity;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UploadImage;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.model.UtcTimeEntity;
import com.hd.rectificationlib.util.ProjectUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import schedulers.android.AndroidSchedulers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;

import okhttp3.RequestBody;

public class UserRepository extends BaseRemoteRepository {
    private final String TAG = "hd/UserRepository";
    /**
     * Receives the profile results of getPersonalInfo and getUserInfo; it is dereferenced without
     * a null check, so it must be non-null when those run.
     */
    private final OnUserRepository onUserRepository;


    public UserRepository(AppCompatActivity activity, String baseUrl, OnUserRepository onUserRepository) {
        super(activity, baseUrl);
        this.onUserRepository = onUserRepository;
    }

    public final OnUserRepository getOnUserRepository() {
        return onUserRepository;
    }

    /**
     * 获取个人基本信息
     */
    public final void getPersonalInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("usertoken", AppConfig.getUserToken());
        Gson gson = new Gson();
        // The map is passed through ProjectUtil.initParam, and whatever that returns is serialized
        // to JSON as the request body.
        String value = gson.toJson(ProjectUtil.initParam(map));
        // The body is sent as UTF-8 JSON. The chain below runs the call on the io scheduler and
        // delivers results on the main thread, while BaseSubscriber.onSubscribe runs synchronously
        // on the caller's thread, where the loading dialog is shown.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value);
        ((ApiService) getService(ApiService.class)).getPersonalInfo(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread)
                .subscribe(new BaseSubscriber<PersonalInfo>() {
                    @Override
                    public void onNext(PersonalInfo personalInfo) {
                        super.onNext(personalInfo);
                        // Only code 10000 reaches the listener. Any other code, or a transport
                        // error, ends without a callback, since BaseSubscriber.onError only logs
                        // and closes the dialog.
                        if (personalInfo.getCode() == 10000) {
                            onUserRepository.getPersonalInfo(personalInfo.getBasicinfo());
                        }
                    }
                });
    }

    /**
     * 获取个人信息
     */
    public final void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", AppConfig.getAccount());
        map.put("usertoken", AppConfig.getUserToken());
        Gson gson = new Gson();
        String value = gson.toJson(ProjectUtil.initParam(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value);
        ((ApiService) getService(ApiService.class)).getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread)
                .subscribe(new BaseSubscriber<UserInfoApi>() {
                    @Override
                    public void onNext(UserInfoApi userInfoApi) {
                        super.onNext(userInfoApi);
                        // Same rule as getPersonalInfo: a response with any code other than 10000
                        // is dropped silently.
                        if (userInfoApi.getCode() == 10000) {
                            onUserRepository.getUserInfo(userInfoApi.getUserinfo());
                        }
                    }
                });
    }


    /**
     * 更换个人基本信息接口
     */
    public final void modifyBasicInfo(final String infoTitle, final String infoValue, final GeneralCallback generalCallback) {
        // Both arguments are sent unchanged under infotitle and infovalue. generalCallback is
        // dereferenced on any response, so it must not be null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("usertoken", AppConfig.getUserToken());
        map.put("infotitle", infoTitle);
        map.put("infovalue", infoValue);
        Gson gson = new Gson();
        String value = gson.toJson(ProjectUtil.initParam(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value);
        ((ApiService) getService(ApiService.class)).changeBasicInfo(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread)
                .subscribe(new BaseSubscriber<ApiEntity>() {
                    @Override
                    public void onNext(ApiEntity apiEntity) {
                        super.onNext(apiEntity);
                        // Any code other than 10000 is passed to onFailure, but a transport error
                        // reaches neither callback.
                        if (apiEntity.getCode() == 10000) {
                            generalCallback.onSucceed();
                        } else {
                            generalCallback.onFailure(apiEntity.getCode());
                        }
                    }
                });
    }

    /**
     * 更换昵称
     */
    public final void changenick(final String nickname, final GeneralCallback generalCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", AppConfig.getAccount());
        map.put("usertoken", AppConfig.getUserToken());
        map.put("nickname", nickname);
        // isaudit is always sent as 1, here and in changephoto.
        map.put("isaudit", 1);
        Gson gson = new Gson();
        String value = gson.toJson(ProjectUtil.initParam(map));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value);
        ((ApiService) getService(ApiService.class)).changenick(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread)
                .subscribe(new BaseSubscriber<ApiEntity>() {
                    @Override
                    public void onNext(ApiEntity apiEntity) {
                        super.onNext(apiEntity);
                        if (apiEntity.getCode() == 10000) {
                            generalCallback.onSucceed();
                        } else {
                            generalCallback.onFailure(apiEntity.getCode());
                        }
                    }
                });
    }

    /**
     * 上传头像
     */
    public final void changephoto(String filePath, OnUploadImage onUploadImage) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("account", AppConfig.getAccount());
        map.put("usertoken", AppConfig.getUserToken());
        map.put("isaudit", 1);
        // The parameters stay a map because they travel in the query string, not in the body.
        Map<String, Object> param = ProjectUtil.initParam(map);

        File file = new File(filePath);
        // The file is read when OkHttp writes the body on the io thread, not here. A missing or
        // unreadable file therefore surfaces as onError, which calls neither OnUploadImage method.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        ((ApiService) getService(ApiService.class)).changephoto(param, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread)
                .subscribe(new BaseSubscriber<UploadImage>() {
                    @Override
                    public void onNext(UploadImage uploadImage) {
                        super.onNext(uploadImage);
                        // Code 10000 returns the download URL, 50300 gets its own message, and any
                        // other code gets a generic one; a response with code 40000, for example,
                        // calls onFailure with the generic upload-failed text.
                        if (uploadImage.getCode() == 10000) {
                            onUploadImage.onSucceed(uploadImage.getDownurl());
                        } else if (uploadImage.getCode() == 50300) {
                            onUploadImage.onFailure("当前上传图片敏感，请重新上传");
                        } else {
                            onUploadImage.onFailure("上传头像失败");
                        }
                    }
                });
    }

    /**
     * 获取时间戳接口
     */
    public final void gainTimeStamp() {
        ((ApiService) getService(ApiService.class)).getUTCTime()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread)
                .subscribe(new Observer<UtcTimeEntity>() {
                    // A bare Observer is used, so this call shows no dialog and runs without the
                    // network check.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UtcTimeEntity utcTimeEntity) {
                        // The offset is server time minus device time in whole seconds, with the
                        // millis truncated by integer division: utctime 1700000100 and device
                        // millis 1700000000500 give 1700000100 - 1700000000 = 100.
                        AppConfig.setTimeDifference(utcTimeEntity.getUtctime() - System.currentTimeMillis() / 1000);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface OnUploadImage {
        void onSucceed(String downurl);

        void onFailure(String message);
    }

    /**
     * Profile listener. Each method receives the nested record of a successful response, which may
     * be null if the response lacked it.
     */
    public interface OnUserRepository {
        void getPersonalInfo(PersonalInfo.BasicInfo basicInfo);

        void getUserInfo(UserInfoApi.UserInfo userInfo);
    }


}
