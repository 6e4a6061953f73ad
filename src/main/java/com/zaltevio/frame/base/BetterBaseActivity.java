/*
 * Hosts a single fragment chosen by the launching Intent and relays activity events to it.
 * onCreate may style the status bar first, then initContainerFragment inflates the container
 * layout. On a fresh start only, it adds the fragment built by createFragmentFromIntent, which
 * routes by the KEY_FRAGMENT_NAME extra and falls back to PageNotFoundFragment. Back presses and
 * activity results go to whatever fragment sits in R.id.activity_container. mainHandler holds the
 * deferred result calls until onDestroy clears its queue.
 */
package com.zaltevio.frame.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltevio.frame.R;

import java.util.Objects;

import app.fragment.PageNotFoundFragment;

import app.router.RouterCore;
import app.router.RouteConfig;
import ui.helper.DisplayUtils;
import ui.helper.FeatureFlags;

public class BetterBaseActivity extends BaseActivity {

    public static final int NONE = 0;

    /**
     * Bound to the main looper, so posted work runs on the UI thread; onDestroy empties its queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void initContainerFragment(Bundle savedInstanceState) {
        setContentView(R.layout.better_base_activity);
        // On recreation the FragmentManager restores the earlier fragment itself, so adding
        // another here would put a second one in the container.
        if (savedInstanceState == null) {
            Fragment fragment = createFragmentFromIntent();
            // Only an override of createFragmentFromIntent can return null here; the container
            // then stays empty.
            if (fragment == null) return;
            int frameId = R.id.activity_container;
            FragmentManager supportfm = getSupportFragmentManager();
            FragmentTransaction transaction = supportfm.beginTransaction();
            transaction.add(frameId, fragment);
            transaction.commit();
        }
    }

    /**
     * create fragment from intent
     */
    public Fragment createFragmentFromIntent() {
        Bundle extras = getIntent().getExtras();
        String fragmentName = extras != null ? extras.getString("KEY_FRAGMENT_NAME") : null;
        Fragment fragment = null;
        // 根据fragmentName加载fragment
        if (TextUtils.isEmpty(fragmentName)) {
            // Reached when extras is null, the key is missing or the name is empty.
            fragment = new PageNotFoundFragment();
        } else {
            // Throws NullPointerException when RouterCore.getInstance() returns null, before any
            // route is built.
            Objects.requireNonNull(RouterCore.getInstance());
            Object navigation = RouteConfig.getInstance().build(fragmentName).navigation();
            // A null route result passes the cast and is replaced by PageNotFoundFragment below.
            fragment = (Fragment) navigation;
        }
        if (fragment == null) {
            fragment = new PageNotFoundFragment();
        }
        // The whole extras bundle, KEY_FRAGMENT_NAME included, becomes the fragment's arguments;
        // with no extras the arguments are null.
        fragment.setArguments(extras);
        return fragment;
    }


    /**
     * 调用父类的onbackpressed
     */
    public void superBackPressed() {
        // Runs the framework back handling directly, skipping the fragment check in onBackPressed
        // below.
        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_container);
        if (fragment != null) {
            // Posting defers the fragment's call until this callback has returned; if the activity
            // is destroyed first, onDestroy drops the pending call.
            mainHandler.post(() -> fragment.onActivityResult(requestCode, resultCode, data));
        }

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_container);
        if (fragment instanceof BetterBaseFragment) {
            // A fragment that handles the back press consumes it and nothing else happens.
            if (((BetterBaseFragment) fragment).onBackPressed()) return;
        }
        superBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activities that keep their own status bar styling (the camera host) answer false.
        if (usesTransparentStatusBar()) {
            DisplayUtils.transparentStatusBar(this);
            DisplayUtils.setLightStatusBar(this, true);
        }
        initContainerFragment(savedInstanceState);
    }

    /** Whether onCreate makes the status bar transparent with dark icons. */
    public boolean usesTransparentStatusBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every pending post stops forwarded results from reaching a fragment after the
        // activity is gone.
        mainHandler.removeCallbacksAndMessages(null);
        // Logs the contained fragment's class name, or the activity's when the container is empty,
        // and only while FeatureFlags.enabled is set.
        if (FeatureFlags.enabled) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_container);
            Log.d("TAG", "onDestroy() called ${}" + (fragment != null ? fragment.getClass().getSimpleName() : this.getClass().getSimpleName()));
        }
    }
}
