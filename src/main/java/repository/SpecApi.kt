/*
 * Declares suspend calls for photo specs and ID-photo requests. The two request calls both start
 * with token and imageBase64, differ in their trailing parameters, and both return a non-null
 * String.
 */
package repository

import com.zaltevio.recognize.model.bean.SpecResp

/**
 * fetchSpecs takes a nullable Int tab, while doCutHead takes a String path.
 */
interface SpecApi {
    suspend fun fetchSpecs(userId: Int?): SpecResp

    suspend fun doCutHead(userId: String): String?

    suspend fun requestIdPhotoBySpec(
        token: String,
        imageBase64: String,
        accountID: String,
        spec: String,
        saveImage: Int,
        format: Int
    ): String

    suspend fun requestIdPhoto(
        token: String,
        imageBase64: String,
        language: String,
        blankMerge: Int,
        returnPos: Int,
        accuracy: Int
    ): String
}
