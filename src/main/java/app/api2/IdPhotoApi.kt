/*
 * Declares Retrofit suspend endpoints for ID photos: two multipart uploads, each sending a map of
 * named text parts plus one file part, and a form-encoded specification lookup.
 */
package app.api2

import com.zaltevio.recognize.model.bean.IdPhotoResponse
import com.zaltevio.recognize.model.bean.SpecResp

import retrofit2.http.Field
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface IdPhotoApi {
    /** 证件照上传(快拍) */
    @Multipart
    @POST("/api/v4/idphoto/quick-photo/upload")
    suspend fun uploadQuickPhoto(
        @PartMap formData: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): IdPhotoResponse


    /** 自定义照上传 */
    @Multipart
    @POST("/api/v4/idphoto/custom-photo/upload")
    suspend fun uploadCustomPhoto(
        @PartMap formData: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): IdPhotoResponse




    /**
     * A null tab is left out of the form, because Retrofit skips null fields. The leading slash
     * makes the path resolve from the host root rather than under the base URL's path.
     */
    @POST("/api/v4/idphoto/photo-uniform-specs")
    @FormUrlEncoded
    suspend fun getPhotoSpecs(@Field("tab") tab: Int?, @Field("none") none: String): SpecResp
}
