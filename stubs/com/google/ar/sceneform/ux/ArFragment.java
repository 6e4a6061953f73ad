// Stand-in for Sceneform (com.google.ar.sceneform), a 3D renderer: a scene graph of nodes with positions, no drawing.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Scene;

/** The AR fragment: a frame holding the scene view (with a session) and the hand image of the plane guide. */
public class ArFragment extends Fragment implements Scene.OnUpdateListener {
    private ArSceneView arSceneView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        arSceneView = new ArSceneView(inflater.getContext());
        // The session opens only where the device reports ARCore installed; else the subclass hears why.
        switch (ArCoreApk.getInstance().checkAvailability(inflater.getContext())) {
            case SUPPORTED_INSTALLED:
                arSceneView.setupSession(new Session(inflater.getContext()));
                break;
            case SUPPORTED_NOT_INSTALLED:
                handleSessionException(new UnavailableArcoreNotInstalledException());
                break;
            case SUPPORTED_APK_TOO_OLD:
                handleSessionException(new UnavailableApkTooOldException());
                break;
            default:
                handleSessionException(new UnavailableDeviceNotCompatibleException());
        }
        frame.addView(arSceneView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        AppCompatImageView hand = new AppCompatImageView(inflater.getContext());
        // The library's own id; the app declares it (sceneform_hand_image).
        hand.setId(inflater.getContext().getResources().getIdentifier("sceneform_hand_image", "id", inflater.getContext().getPackageName()));
        frame.addView(hand, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        arSceneView.getScene().addOnUpdateListener(this);
    }

    public ArSceneView getArSceneView() { return arSceneView; }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView != null) arSceneView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (arSceneView != null) arSceneView.pause();
    }

    protected void handleSessionException(UnavailableException sessionException) {
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
    }
}
