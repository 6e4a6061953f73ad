/*
 * Declares Retrofit suspend endpoints for image recognition, photo colour and clarity repair,
 * chunked upload, super-resolution, task results and a cloud-control query. The recognition and
 * repair calls send the image as a raw octet-stream body and put names or options in the query
 * string. superResolution and photoColourRepairAsync return an async response type, and
 * getTaskResult posts a task id as a form field.
 */
package app.api2

import retrofit2.http.PartMap
import retrofit2.http.Field
import retrofit2.http.Multipart
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Headers
import retrofit2.http.Part
import retrofit2.http.Body
import retrofit2.http.Query
import com.zaltevio.recognize.model.bean.CloudControlBean
import com.zaltevio.recognize.model.bean.OldPhotoRepairAsyncResponse
import com.zaltevio.recognize.model.bean.OldPhotoRepairResponse
import com.zaltevio.recognize.model.bean.PhotoRepairTaskResponse
import com.zaltevio.recognize.model.bean.RecognizeResponse
import com.zaltevio.recognize.model.bean.UploadPhotoChuckResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ObjectRecognitionApi {
    /**
     * A query parameter whose value is null is left out by Retrofit, so callers can omit scene and
     * baike by passing null.
     */
    @POST("api/v4/sub/upload/image/recognition")
    @Headers("Content-Type: application/octet-stream")
    suspend fun recognize(
        @Query("scene") scene: String?,
        @Query("baike") baike: Int?,
        @Body image: RequestBody
    ): RecognizeResponse

    /**
     * The image bytes form the whole body, declared as octet-stream; image_name travels in the
     * query string.
     */
    @POST("api/v4/sub/upload/image/photo-colour-repair/async")
    @Headers("Content-Type: application/octet-stream")
    suspend fun photoColourRepairAsync(
        @Query("image_name") imageName: String,
        @Body image: RequestBody
    ): OldPhotoRepairAsyncResponse

    @POST("api/v4/sub/upload/image/photo-color")
    @Headers("Content-Type: application/octet-stream")
    suspend fun photoColor(
        @Query("image_name") imageName: String,
        @Body image: RequestBody
    ): OldPhotoRepairResponse

    @POST("api/v4/sub/upload/image/photo-clear")
    @Headers("Content-Type: application/octet-stream")
    suspend fun photoClear(
        @Query("image_name") imageName: String,
        @Body image: RequestBody
    ): OldPhotoRepairResponse

    /**
     * Each PartMap entry becomes its own named part beside the file part. JvmSuppressWildcards
     * keeps the map's value type as plain RequestBody in the Java signature, because Retrofit
     * rejects wildcard parameter types.
     */
    @Multipart
    @POST("api/v4/sub/chunk-upload/ae-image")
    suspend fun uploadChunk(
        @PartMap paramsMap: Map<String, @JvmSuppressWildcards RequestBody?>,
        @Part file: MultipartBody.Part
    ): UploadPhotoChuckResponse

    /**
     * scale and image_url are sent as fields of an application/x-www-form-urlencoded body.
     */
    @POST("api/v4/sub/ae-task/super-resolution")
    @FormUrlEncoded
    suspend fun superResolution(
        @Field("scale") scale: Int,
        @Field("image_url") imageUrl: String
    ): OldPhotoRepairAsyncResponse

    @POST("api/v4/sub/ae-task/result")
    @FormUrlEncoded
    suspend fun getTaskResult(@Field("task_id") taskId: String): PhotoRepairTaskResponse

    /**
     * The leading slash resolves this path from the host root, while the relative paths above
     * resolve against the base URL's path.
     */
    @POST("/api/v4/sub/tool/cloud-control")
    suspend fun getCloudControl(@Body item: RequestBody): CloudControlBean
}
