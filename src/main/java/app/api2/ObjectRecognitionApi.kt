package app.api2

import app.annotation2.BinaryEncodingParam
import app.annotation2.EncodedValueParam
import app.annotation2.MethodMarker
import app.annotation2.MethodOption
import app.annotation2.MethodTag
import app.annotation2.MethodValues
import app.annotation2.ParamEncoding
import app.annotation2.ParamFlag
import app.annotation2.ValueEncodedParam
import com.zaltevio.recognize.model.bean.CloudControlBean
import com.zaltevio.recognize.model.bean.OldPhotoRepairAsyncResponse
import com.zaltevio.recognize.model.bean.OldPhotoRepairResponse
import com.zaltevio.recognize.model.bean.PhotoRepairTaskResponse
import com.zaltevio.recognize.model.bean.RecognizeResponse
import com.zaltevio.recognize.model.bean.UploadPhotoChuckResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Calls returning OldPhotoRepairAsyncResponse, photoColourRepairAsync and superResolution, start
 * server work. getTaskResult looks it up by task_id. uploadChunk is the only multipart call: its
 * metadata parts come as a map keyed by name, and the file as a separate part.
 */
interface ObjectRecognitionApi {
    /**
     * The four image endpoints declare an octet-stream Content-Type, so the image body must hold
     * the raw bytes. recognize alone takes nullable query values. getCloudControl is called by
     * CloudControlRepository with a default CloudControlRequest body.
     */
    @MethodTag("api/v4/sub/upload/image/recognition")
    @MethodValues("Content-Type: application/octet-stream")
    suspend fun recognize(
        @ValueEncodedParam("scene") scene: String?,
        @ValueEncodedParam("baike") baike: Int?,
        @ParamFlag image: RequestBody
    ): RecognizeResponse?

    @MethodTag("api/v4/sub/upload/image/photo-colour-repair/async")
    @MethodValues("Content-Type: application/octet-stream")
    suspend fun photoColourRepairAsync(
        @ValueEncodedParam("image_name") imageName: String,
        @ParamFlag image: RequestBody
    ): OldPhotoRepairAsyncResponse?

    @MethodTag("api/v4/sub/upload/image/photo-color")
    @MethodValues("Content-Type: application/octet-stream")
    suspend fun photoColor(
        @ValueEncodedParam("image_name") imageName: String,
        @ParamFlag image: RequestBody
    ): OldPhotoRepairResponse?

    @MethodTag("api/v4/sub/upload/image/photo-clear")
    @MethodValues("Content-Type: application/octet-stream")
    suspend fun photoClear(
        @ValueEncodedParam("image_name") imageName: String,
        @ParamFlag image: RequestBody
    ): OldPhotoRepairResponse?

    @MethodMarker
    @MethodTag("api/v4/sub/chunk-upload/ae-image")
    suspend fun uploadChunk(
        @BinaryEncodingParam paramsMap: Map<String, RequestBody?>,
        @ParamEncoding file: MultipartBody.Part
    ): UploadPhotoChuckResponse?

    @MethodTag("api/v4/sub/ae-task/super-resolution")
    @MethodOption
    suspend fun superResolution(
        @EncodedValueParam("scale") scale: Int,
        @EncodedValueParam("image_url") imageUrl: String
    ): OldPhotoRepairAsyncResponse?

    @MethodTag("api/v4/sub/ae-task/result")
    @MethodOption
    suspend fun getTaskResult(@EncodedValueParam("task_id") taskId: String): PhotoRepairTaskResponse?

    @MethodTag("/api/v4/sub/tool/cloud-control")
    suspend fun getCloudControl(@ParamFlag item: RequestBody): CloudControlBean?
}
