/*
 * Gives one shared access point to the two preference stores built by PreferenceProxy and adds
 * logic on top of their raw values. Server time is kept as an offset from the device clock:
 * saveServerTimeStamp stores the difference and getServerTimeStamp adds it back. getCurDate,
 * getDateDifference and ParamJson's request timestamps all read through that offset. A translation
 * counter is seeded at 4 when unset and lowered by one per saveTransTimes call, down to 1.
 */
package com.hd.trans.network;

import android.content.Context;

import com.hd.trans.ui.base.TransInit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PreferenceMgr {
	private CommonPreference commonPreference;
	private TranslatePreference translatePreference;
	private static PreferenceMgr mInstance = null;



	public PreferenceMgr(Context context) {
		if (null == this.commonPreference) {
			PreferenceProxy localPreferenceProxy = new PreferenceProxy();
			this.commonPreference = localPreferenceProxy.create(context.getApplicationContext(), CommonPreference.class);
			this.translatePreference = localPreferenceProxy.create(context.getApplicationContext(), TranslatePreference.class);
		}
	}

	/**
	 * The unsynchronized check only skips the lock. init checks again under the lock, so
	 * concurrent first calls still create one instance, built from TransInit's application
	 * context.
	 */
	public static PreferenceMgr getInstance() {
		if (mInstance == null) {
			init(TransInit.getTransApplicationContext());
		}
		return mInstance;
	}

	public static synchronized void init(Context context) {
		if (mInstance == null)
			mInstance = new PreferenceMgr(context);
	}

	public CommonPreference getCommonPreference() {
		return this.commonPreference;
	}

	public String getCurDate() {
		long serverTimeStamp=getServerTimeStamp();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date date = new  Date();
		date.setTime(serverTimeStamp);
		return format.format(date);
	}

	/**
	 * Only calendar years are compared, in the default time zone; e.g. a timestamp one year ahead
	 * gives 1. A null argument throws when it is unboxed.
	 */
	public int getDateDifference(Long serverTimeStamp){
		Calendar now = Calendar.getInstance();
		now.setTime(new Date(getServerTimeStamp()));

		int nowYear=now.get(Calendar.YEAR);

		Calendar distance = Calendar.getInstance();
		distance.setTime(new Date(serverTimeStamp));

		int distanceYear=distance.get(Calendar.YEAR);

		return distanceYear-nowYear;
	}

	public long getMainActivityDate(){
		return commonPreference.getMainActivityDate();
	}

	public long getMainActivityShowTime(){
		return commonPreference.getMainActivityShowTime();
	}

	public long getMainActivityTime(){
		return commonPreference.getMainActivityTime();
	}

	/**
	 * For example, if the server reported 10,000 when the device read 9,000, the stored offset is
	 * 1,000, and a later device reading of 12,000 yields 13,000.
	 */
	public long getServerTimeStamp(){
		long timeDis= commonPreference.getTimeDistance();
		return System.currentTimeMillis()+timeDis;
	}

	public long getTransTimes(){
		// 0 is treated as unset, so a fresh store starts at 4.
		if(commonPreference.getTransTimes()==0){
			commonPreference.saveTransTimes(4);
		}
		return commonPreference.getTransTimes();
	}

	public TranslatePreference getTranslatePreference() {
		return this.translatePreference;
	}

	public boolean isNotificationDialogEnable() {
		//第一次使用时，显示对话框
		return commonPreference.notificationDialogLastTime() == 0L;
	}

	public boolean isShowNewOval() {
		return commonPreference.isShowNewOval();
	}

	public void saveMainActivityDate(int time){
		commonPreference.saveMainActivityDate(time);
	}

	public void saveMainActivityShowTime(long showTime){
		commonPreference.saveMainActivityShowTime(showTime);
	}

	public void saveMainActivityTime(long time){
		commonPreference.saveMainActivityTime(time);
	}

	/**
	 * Records device time, not server-adjusted time.
	 */
	public void saveNotificationDialogTime() {
		commonPreference.saveNotificationDialogTime(System.currentTimeMillis());
	}

	public void saveServerTimeStamp(long time){
		commonPreference.saveTimeDistance(time-System.currentTimeMillis());
	}

	public void saveTransTimes(){
		// Never lowers the count below 1: 4 becomes 3, then 2, then 1, and then stays at 1.
		if(commonPreference.getTransTimes()>1) {
			int times=commonPreference.getTransTimes()-1;
			commonPreference.saveTransTimes(times);
		}
	}

	public void setShowNewOVal(boolean isShow) {
		commonPreference.setShowNewOval(isShow);
	}
}
