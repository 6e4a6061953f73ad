/*
 * Stand-in for the Sensors Analytics SDK (autotrack): fragment page-view hooks woven in by the
 * SDK's Gradle plugin. Analytics is not part of this build: every call is a no-op.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

public class FragmentTrackHelper {

    private FragmentTrackHelper() {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
