package app.api2

import com.zaltevio.recognize.model.bean.IdPhotoResponse
import com.zaltevio.recognize.model.bean.SpecResp

import app.annotation2.EncodedValueParam
import app.annotation2.MethodMarker
import app.annotation2.ParamEncoding
import app.annotation2.BinaryEncodingParam
import app.annotation2.MethodTag
import app.annotation2.MethodOption

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Both upload calls send a map of form fields plus exactly one file part, and both return a
 * nullable IdPhotoResponse. getPhotoSpecs accepts a null tab, so callers may omit the tab filter.
 */
interface IdPhotoApi {
    /** 证件照上传(快拍) */
    @MethodMarker
    @MethodTag("/api/v4/idphoto/quick-photo/upload")
    suspend fun uploadQuickPhoto(
        @BinaryEncodingParam formData: Map<String, RequestBody>,
        @ParamEncoding file: MultipartBody.Part
    ): IdPhotoResponse?


    /** 自定义照上传 */
    @MethodMarker
    @MethodTag("/api/v4/idphoto/custom-photo/upload")
    suspend fun uploadCustomPhoto(
        @BinaryEncodingParam formData: Map<String, RequestBody>,
        @ParamEncoding file: MultipartBody.Part
    ): IdPhotoResponse?




    @MethodTag("/api/v4/idphoto/photo-uniform-specs")
    @MethodOption
    suspend fun getPhotoSpecs(@EncodedValueParam("tab") tab: Int?, @EncodedValueParam("none") none: String): SpecResp?
}
