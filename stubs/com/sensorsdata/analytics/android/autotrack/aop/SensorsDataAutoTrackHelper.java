/*
 * Stand-in for the Sensors Analytics SDK (autotrack): the SDK's Gradle plugin weaves these calls
 * into click handlers to record clicks. Analytics is not part of this build: every call is a no-op.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
    }

    public static void trackRadioGroup(RadioGroup view, int checkedId) {
    }
}
