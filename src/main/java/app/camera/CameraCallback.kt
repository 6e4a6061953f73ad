/*
 * Listener interface that the camera code uses to report errors, and changes in settings,
 * detection and capture, to its host. It only declares methods, so when each method runs, and on
 * which thread, is up to the callers.
 */
package app.camera

import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import camera.size.CameraSize

interface CameraCallback {
    fun onError(e: Exception)
    //possibleSizes -> 相机拍摄出来的size
    //isAuto -> 是不是再自动选择相机拍照分辨率
    //selectSize -> 最终选择的分辨率 可能不是最佳
    fun onSizesAvailable(possibleSizes: List<CameraSize>, isAuto: Boolean,selectSize: CameraSize)
    fun onZoomChanged(zoom:Float)
    fun onFocusPointChanged(x:Float,y:Float)
    fun onStateChanged(state:Int)
    fun onSizeChanged(width:Int,height:Int)

    fun onCornersDetected(corners:Array<Point>,imageWidth: Int,imageHeight: Int)


    fun onPhotoSaved(imagePath: String,imageUri: Uri,mode: Int,corners:ArrayList<PointF>)

    fun onTorchStateChanged(on: Boolean)
}
