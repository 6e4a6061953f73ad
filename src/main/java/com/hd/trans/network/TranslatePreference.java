/*
 * Declares the translation module's stored settings as an annotated interface that PreferenceProxy
 * turns into reads and writes of the "preference.translate.v2" file. @Set methods store a value,
 * and @Get methods return it or the given default. @KeyExtension arguments add a suffix, so one
 * base key keeps a separate entry per type string. A getter and its setter must share a key and a
 * stored type, because a type mismatch makes the read throw ClassCastException.
 */
package com.hd.trans.network;

import com.hd.trans.network.annotation.FileName;
import com.hd.trans.network.annotation.Get;
import com.hd.trans.network.annotation.KeyExtension;
import com.hd.trans.network.annotation.Param;
import com.hd.trans.network.annotation.Set;

/**
 * Changing this value points every method at a different, empty file, so all settings read as
 * their defaults until saved again.
 */
@FileName("preference.translate.v2")
public interface TranslatePreference {
    String TEXT_USED_COUNT = "text_used_count";
    String PHOTO_USED_COUNT = "photo_used_count";
    String CASHIER_FORCED_SHOWED = "cashier_forced_showed";
    String TRANSLATE_AFTER_CASHIER_COUNT = "translate_after_cashier_count";
    String VOICE_USED_COUNT = "voice_used_count";
    String VOICE_CN_TAG = "voice_CN_tag";
    String VOICE_CN_TAG_INDEX = "voice_CN_tag_index";
    String VOICE_FL_TAG = "voice_fl_tag";
    String VOICE_FL_TAG_INDEX = "voice_fl_tag_index";
    String VOICE_AUTO = "voice_auto";
    String VOICE_GENDER = "voice_gender";
    String VOICE_SPEED = "voice_speed";
    String VOICE_TIMES = "voice_times";
    String VOICE_TO_LANGUAGE = "voice_to_language";
    String VOICE_FROM_LANGUAGE = "voice_from_language";
    String TRANS_FROM_LANGUAGE = "trans_from_language";
    String TRANS_TO_LANGUAGE = "trans_to_language";
    String ALI_TOKEN = "ali_token";


    /**
     * saveTextUsedCount("doc", 2) stores int 2 under "text_used_countdoc", and
     * getTextUsedCount("doc") reads it back. Other type strings keep separate counts.
     */
    @Set(TEXT_USED_COUNT)
    void saveTextUsedCount(@KeyExtension String type, @Param int count);

    @Get(TEXT_USED_COUNT)
    int getTextUsedCount(@KeyExtension String type);


    /**
     * Follows the same per-type pattern as the text count, under "photo_used_count" plus the type.
     */
    @Set(PHOTO_USED_COUNT)
    void savePhotoUsedCount(@KeyExtension String type, @Param int count);

    @Get(PHOTO_USED_COUNT)
    int getPhotoUsedCount(@KeyExtension String type);


    /**
     * The boolean argument arrives boxed and is stored with putBoolean under
     * "cashier_forced_showed" plus the type.
     */
    @Set(CASHIER_FORCED_SHOWED)
    void saveCashierForced(@KeyExtension String type, @Param boolean showed);

    /**
     * A type that was never saved reads as false.
     */
    @Get(value = CASHIER_FORCED_SHOWED, defaultBoolean = false)
    boolean isCashierForcedShowed(@KeyExtension String type);


    @Set(TRANSLATE_AFTER_CASHIER_COUNT)
    void saveTranslateAfterCashierCount(@KeyExtension String type, @Param int count);

    @Get(TRANSLATE_AFTER_CASHIER_COUNT)
    int getTranslateAfterCashierCount(@KeyExtension String type);


    @Set(VOICE_USED_COUNT)
    void saveVoiceUsedCount(@KeyExtension String type, @Param int count);

    @Get(VOICE_USED_COUNT)
    int getVoiceUsedCount(@KeyExtension String type);


    /**
     * Until a tag is saved, this returns the default literal, which equals Default.VOICE_CN_TAG.
     */
    @Get(value = VOICE_CN_TAG, defaultString = "cuijie&2")
    String getVoiceCNTag();

    @Set(VOICE_CN_TAG)
    void saveVoiceCNTag(String voiceTag);



    @Get(value = VOICE_CN_TAG_INDEX, defaultInt = 1)
    int getVoiceCNTagIndex();

    @Set(VOICE_CN_TAG_INDEX)
    void saveVoiceCNTagIndex(int index);



    @Get(value = VOICE_FL_TAG, defaultString = "Halen&2")
    String getVoiceFLTag();

    @Set(VOICE_FL_TAG)
    void saveVoiceFLTag(String voiceTag);


    @Get(value = VOICE_FL_TAG_INDEX, defaultInt = 0)
    int getVoiceFLTagIndex();

    @Set(VOICE_FL_TAG_INDEX)
    void saveVoiceFLTagIndex(int index);



    @Get(value = VOICE_AUTO, defaultBoolean = true)
    boolean getVoiceAuto();

    @Set(VOICE_AUTO)
    void saveVoiceAuto(boolean isAuto);



    @Get(value = VOICE_GENDER, defaultString = "ar-EG-Hoda&2")
    String getVoiceGender();

    @Set(VOICE_GENDER)
    void saveVoiceGender(String voiceTag);

    @Get(value = VOICE_SPEED, defaultInt = 5)
    int getVoiceSpeed();

    @Set(VOICE_SPEED)
    void saveVoiceSpeed(int speed);



    @Get(value = VOICE_TIMES, defaultInt = 1)
    int getVoiceTimes();

    @Set(VOICE_TIMES)
    void saveVoiceTimes(int times);



    @Get(value = VOICE_TO_LANGUAGE, defaultString = "英语")
    String getVoiceToLanguage();

    @Set(VOICE_TO_LANGUAGE)
    void saveVoiceToLanguage(String language);


    @Get(value = VOICE_FROM_LANGUAGE, defaultString = "中文")
    String getVoiceFromLanguage();

    @Set(VOICE_FROM_LANGUAGE)
    void saveVoiceFromLanguage(String language);


    @Get(value = TRANS_TO_LANGUAGE, defaultString = "英语")
    String getTansToLanguage();

    @Set(TRANS_TO_LANGUAGE)
    void saveTansToLanguage(String language);



    @Get(value = TRANS_FROM_LANGUAGE, defaultString = "中文")
    String getTansFromLanguage();

    @Set(TRANS_FROM_LANGUAGE)
    void saveTansFromLanguage(String language);


    /**
     * No defaultString is given, so an unsaved token reads as the annotation's own default.
     */
    @Get(value = ALI_TOKEN)
    String getAliToken();

    @Set(ALI_TOKEN)
    void saveAliToken(String token);




    //剩余免费使用次数
    @Set(value = "FUNC_FREE_COUNT")
    void saveFuncFreeCount(@Param int count);

    /**
     * Reads 1 until a count is saved; the other counters below read 0.
     */
    @Get(value = "FUNC_FREE_COUNT", defaultInt = 1)
    int getFuncFreeCount();

    //同音异字次数

    @Set(value = "SAME_VOICE_USE_COUNT")
    void saveSameVoiceUseCount(@Param int count);

    @Get(value = "SAME_VOICE_USE_COUNT", defaultInt = 0)
    int getSameVoiceUseCount();

    //拍照识别次数

    @Set(value = "TAKE_PHOTO_USE_COUNT")
    void saveTakePhotoUseCount(@Param int count);

    @Get(value = "TAKE_PHOTO_USE_COUNT", defaultInt = 0)
    int getTakePhotoUseCount();

    //语音翻译次数

    @Set(value = "VOICE_TRANSLATE_USE_COUNT")
    void saveVoiceTranslateUseCount(@Param int count);

    @Get(value = "VOICE_TRANSLATE_USE_COUNT", defaultInt = 0)
    int getVoiceTranslateUseCount();

    //文档翻译次数

    @Set(value = "DOC_TRANSLATE_USE_COUNT")
    void saveDocTranslateUseCount(@Param int count);

    @Get(value = "DOC_TRANSLATE_USE_COUNT", defaultInt = 0)
    int getDocTranslateUseCount();



    class Default {
        public static final int VOICE_VALUE = 100;
        public static final String VOICE_CN_TAG = "cuijie&2";
        public static final String VOICE_FL_TAG = "Halen&2";
        public static final boolean VOICE_AUTO = true;
        public static final String VOICE_GENDER = "ar-EG-Hoda&2";
        public static final int VOICE_SPEED = 5;
        public static final int VOICE_TIMES = 1;
    }

}
