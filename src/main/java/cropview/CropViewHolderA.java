/*
 * Holds one CropView for use through the CropViewCallbackA interface and adds no behavior of its
 * own.
 */
package cropview;

import com.yanzhenjie.durban.view.CropView;

import cropview.callback.CropViewCallbackA;

public class CropViewHolderA implements CropViewCallbackA {
    public final CropView cropView;

    public CropViewHolderA(CropView cropView) {
        this.cropView = cropView;
    }
}
