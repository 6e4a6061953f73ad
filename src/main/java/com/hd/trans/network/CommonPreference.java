/*
 * Declares a typed store of app-wide flags, counters and timestamps with no code of its own. Each
 * getter is tagged @Get and each setter @Set with the same key constant, so a getter and setter
 * pair read and write one stored entry. PreferenceMgr turns the interface into a working object
 * through PreferenceProxy.create, and @FileName names the store it uses. Some getters also declare
 * a default for an entry that was never written.
 */
package com.hd.trans.network;

import com.hd.trans.network.annotation.FileName;
import com.hd.trans.network.annotation.Get;
import com.hd.trans.network.annotation.Set;

@FileName("preference.common")
public interface CommonPreference {
	/**
	 * Defaults to true, so a store with no saved entry reports a first run.
	 */
	@Get(value = FIRST_RUN, defaultBoolean = true)
	public boolean isFirstRun();

	@Set(FIRST_RUN)
	public void saveFirstRun(boolean paramBoolean);

	@Get(value = SHOW_PROTOCOL, defaultBoolean = true)
	public boolean isShowProtocol();

	@Set(SHOW_PROTOCOL)
	public void saveShowProtocol(boolean isShow);

	@Get(value = SHOW_GUIDE, defaultBoolean = false)
	public boolean isShowGuide();

	@Set(SHOW_GUIDE)
	public void saveShowGuide(boolean isShow);

	@Get(value = SHOW_GUIDE_OCR, defaultBoolean = true)
	public boolean isShowGuideOCR();

	@Set(SHOW_GUIDE_OCR)
	public void saveShowGuideOCR(boolean isShow);

	/**
	 * The default of 0 is what PreferenceMgr.isNotificationDialogEnable reads as never shown.
	 */
	@Get(value = SHOW_NOTIFICATION_DIALOG, defaultLong = 0)
	public long notificationDialogLastTime();

	@Set(SHOW_NOTIFICATION_DIALOG)
	public void saveNotificationDialogTime(long showTime);

	@Get(APP_START_COUNT)
	public int getAppStartCount();

	@Set(APP_START_COUNT)
	public void saveAppStartCount(int count);

	@Get(TranslationFile)
	public String getTranslationFileLanguage();

	@Set(TranslationFile)
	public void saveTranslationFileLanguage(String language);

	/**
	 * Stores server time minus local time in milliseconds; PreferenceMgr writes it in
	 * saveServerTimeStamp and adds it back in getServerTimeStamp.
	 */
	@Get(SERVER_TIME_DISTANCE)
	public long getTimeDistance();

	@Set(SERVER_TIME_DISTANCE)
	public void saveTimeDistance(long time);

	@Get(MainActivity_date)
	public int getMainActivityDate();

	@Set(MainActivity_date)
	public void saveMainActivityDate(int time);

	@Get(MainActivity_time)
	public long getMainActivityTime();

	@Set(MainActivity_time)
	public void saveMainActivityTime(long time);

	@Get(MainActivity_showTime)
	public long getMainActivityShowTime();

	@Set(MainActivity_showTime)
	public void saveMainActivityShowTime(long showTime);

	/**
	 * PreferenceMgr treats a stored 0 here as unset and replaces it with 4.
	 */
	@Get(Trans_time)
	public int getTransTimes();

	@Set(Trans_time)
	public void saveTransTimes(int times);

	@Get(value = SHOW_NEW_OVAL, defaultBoolean = true)
	public boolean isShowNewOval();

	@Set(SHOW_NEW_OVAL)
	public void setShowNewOval(boolean isShow);

	/**
	 * These strings are the stored key names; renaming one leaves values saved under the old name
	 * unread.
	 */
	String FIRST_RUN = "first_run";
	String SHOW_PROTOCOL = "show_protocol";
	String SHOW_GUIDE = "show_guide";
	String SHOW_GUIDE_OCR = "show_guide_ocr";
	String SHOW_NOTIFICATION_DIALOG = "show_notification_dialog";
	String APP_START_COUNT = "app_start_count";
	String TranslationFile="translation_file";
	String SERVER_TIME_DISTANCE = "server_time_distance";
	String MainActivity_date = "MainActivity_date";
	String MainActivity_time = "MainActivity_time";
	String MainActivity_showTime = "MainActivity_showTime";
	String Trans_time = "Trans_time";
	String SHOW_NEW_OVAL = "show_new_oval";
}
