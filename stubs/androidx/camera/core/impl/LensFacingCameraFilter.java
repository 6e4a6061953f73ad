/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * Keeps the cameras facing one way.
 */
package androidx.camera.core.impl;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
import java.util.List;

public class LensFacingCameraFilter implements CameraFilter {
    private final int lensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    @Override
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        List<CameraInfo> out = new ArrayList<>();
        for (CameraInfo info : cameraInfos) {
            if (info.getLensFacing() == lensFacing) out.add(info);
        }
        return out;
    }
}
