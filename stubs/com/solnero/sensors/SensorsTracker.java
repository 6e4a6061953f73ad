/*
 * Stand-in for the vendor analytics wrapper com.solnero.sensors (built over the Sensors Analytics
 * SDK, which no registry serves). Analytics is not part of this build:
 * every track call is a no-op.
 */
package com.solnero.sensors;

import android.content.Context;

import com.solnero.sensors.bean.HdCashier;
import com.solnero.sensors.bean.HdClick;
import com.solnero.sensors.bean.HdContextProperties;
import com.solnero.sensors.bean.HdLoginResult;
import com.solnero.sensors.bean.HdLoginType;
import com.solnero.sensors.bean.HdOrder;
import com.solnero.sensors.bean.HdPayment;
import com.solnero.sensors.bean.HdTaskResult;
import com.solnero.sensors.bean.HdView;
import com.solnero.sensors.bean.SensorsUserProfile;

public class SensorsTracker {

    SensorsTracker() {
    }

    public void isOpenAdsAnalysMode(boolean open) {
    }

    public void trackLaunch(Context context, HdContextProperties properties) {
    }

    public void trackActivity(String channel, HdContextProperties properties) {
    }

    public void trackOAID(String oaid) {
    }

    public void trackHdEventView(HdView view, HdContextProperties properties) {
    }

    public void trackHdEventClick(HdClick click, HdContextProperties properties) {
    }

    public void trackHdEventCashier(HdCashier cashier, HdContextProperties properties) {
    }

    public void trackTask(String task, String position, float costSeconds, HdTaskResult result, HdContextProperties properties) {
    }

    public void trackTask(String task, float costSeconds, HdTaskResult result, HdContextProperties properties) {
    }

    public void trackLogin(SensorsUserProfile profile, HdLoginType loginType, String loginId, String loginSource,
                           HdLoginResult result, HdContextProperties properties) {
    }

    public void trackOrder(HdOrder order, int renewFlag, HdContextProperties properties) {
    }

    public void trackPayment(HdPayment payment, int renewFlag, HdContextProperties properties) {
    }
}
