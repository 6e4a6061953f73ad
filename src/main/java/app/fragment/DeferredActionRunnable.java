/*
 * Packs one of four deferred fragment actions into a Runnable, chosen by which constructor builds
 * it. Kind 0 delivers an activity result to a fragment. Kinds 1 to 3 rotate an array of points for
 * one of three camera fragments and ask that fragment to take a photo with the rotated list. The
 * fields are shared by all kinds: target is the fragment, payload is an Intent or a Point[], and
 * argA and argB are either the two result ints or two ints passed to PointRotator.
 */
package app.fragment;

import android.content.Intent;
import android.graphics.Point;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import com.zaltevio.frame.base.BetterBaseActivity;
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment;
import com.zaltevio.recognize.ui.fragment.RCAddImageFragment;
import com.zaltevio.recognize.ui.fragment.RCReMakeCameraFragment;

import kotlin.jvm.internal.Intrinsics;

import album.util.PointRotator;

public final class DeferredActionRunnable implements Runnable {
    // selects which target type and action run() dispatches to
    public final int kind;
    public final Object target;
    /**
     * Kind 0 stores the first int handed to onActivityResult here; the other kinds store the first
     * int passed to rotatePoints after the points.
     */
    public final int argA;
    public final int argB;
    /**
     * An Intent for kind 0 and a Point[] for the other kinds; run() casts it to match the kind.
     */
    public final Object payload;

    @Override
    public final void run() {
        // The default branch serves kind 3, and any other kind value would also land there.
        switch (kind) {
            case 0:
                Fragment fragment = (Fragment) target;
                int i = argA;
                int i2 = argB;
                Intent intent = (Intent) payload;
                int i3 = BetterBaseActivity.NONE;
                // The stored ints and Intent are passed on unchanged, in the order they were given
                // to the constructor.
                fragment.onActivityResult(i, i2, intent);
                return;
            case 1:
                MainFunctionFragment mainFunctionFragment = (MainFunctionFragment) target;
                Point[] points = (Point[]) payload;
                int i6 = argA;
                int i7 = argB;
                // A null fragment or point array fails these checks before any rotation is done.
                Intrinsics.checkNotNullParameter(mainFunctionFragment, "this$0");
                Intrinsics.checkNotNullParameter(points, "$points");
                int mainDefaultInt = MainFunctionFragment.DEFAULT_INT;
                int cameraAngle = mainFunctionFragment.getCameraAngle();
                // rotatePoints gets the negated angle, so a camera angle of 90 is passed as -90,
                // while takePhoto gets the original 90 along with the rotated list.
                ArrayList rotatedPoints = PointRotator.rotatePoints(points, i6, i7, 0 - cameraAngle);
                mainFunctionFragment.takePhoto(cameraAngle, rotatedPoints);
                return;
            case 2:
                RCAddImageFragment rCAddImageFragment = (RCAddImageFragment) target;
                Point[] points2 = (Point[]) payload;
                int i8 = argA;
                int i9 = argB;
                Intrinsics.checkNotNullParameter(rCAddImageFragment, "this$0");
                Intrinsics.checkNotNullParameter(points2, "$points");
                int rcAddImageDefaultFlag = RCAddImageFragment.DEFAULT_FLAG;
                int cameraRotation = rCAddImageFragment.getCameraRotation();
                // Same steps as kind 1: a rotation of 270 is passed to rotatePoints as -270, and
                // takePicture gets 270.
                ArrayList rotatedPoints2 = PointRotator.rotatePoints(points2, i8, i9, 0 - cameraRotation);
                rCAddImageFragment.takePicture(cameraRotation, rotatedPoints2);
                return;
            default:
                RCReMakeCameraFragment rCReMakeCameraFragment = (RCReMakeCameraFragment) target;
                Point[] points3 = (Point[]) payload;
                int i10 = argA;
                int i11 = argB;
                Intrinsics.checkNotNullParameter(rCReMakeCameraFragment, "this$0");
                Intrinsics.checkNotNullParameter(points3, "$points");
                int reMakeCameraZero = RCReMakeCameraFragment.ZERO;
                int rotation = rCReMakeCameraFragment.getRotation();
                // A rotation of 0 gives 0 here, so rotatePoints is called with no turn at all.
                ArrayList rotatedPoints3 = PointRotator.rotatePoints(points3, i10, i11, 0 - rotation);
                rCReMakeCameraFragment.takePhoto(rotation, rotatedPoints3);
                return;
        }
    }

    /**
     * In this constructor the two ints come before the payload, and in the point constructors they
     * come after it. Every constructor still stores them in argA and argB in the same order.
     */
    public DeferredActionRunnable(Fragment fragment, int i, int i2, Intent intent) {
        this.kind = 0;
        this.target = fragment;
        this.argA = i;
        this.argB = i2;
        this.payload = intent;
    }

    public DeferredActionRunnable(MainFunctionFragment mainFunctionFragment, Point[] pointArr, int i, int i2) {
        this.kind = 1;
        this.target = mainFunctionFragment;
        this.payload = pointArr;
        this.argA = i;
        this.argB = i2;
    }

    public DeferredActionRunnable(RCAddImageFragment rCAddImageFragment, Point[] pointArr, int i, int i2) {
        this.kind = 2;
        this.target = rCAddImageFragment;
        this.payload = pointArr;
        this.argA = i;
        this.argB = i2;
    }

    public DeferredActionRunnable(RCReMakeCameraFragment rCReMakeCameraFragment, Point[] pointArr, int i, int i2) {
        this.kind = 3;
        this.target = rCReMakeCameraFragment;
        this.payload = pointArr;
        this.argA = i;
        this.argB = i2;
    }
}
