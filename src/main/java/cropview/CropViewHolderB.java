/*
 * Holds one CropView for use through the CropViewCallbackB interface and adds no behavior of its
 * own.
 */
package cropview;

import com.yanzhenjie.durban.view.CropView;

import cropview.callback.CropViewCallbackB;

public class CropViewHolderB implements CropViewCallbackB {
    public final CropView cropView;

    public CropViewHolderB(CropView cropView) {
        this.cropView = cropView;
    }
}
