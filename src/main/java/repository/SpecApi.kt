package repository

import com.zaltevio.recognize.model.bean.SpecResp

/**
 * fetchSpec takes a nullable Int user id, while querySpec takes a String.
 */
interface SpecApi {
    suspend fun fetchSpec(userId: Int?): SpecResp?

    suspend fun querySpec(userId: String): String?

    suspend fun recognizeTemplate(
        token: String,
        imageBase64: String,
        accountID: String,
        spec: String,
        saveImage: Int,
        format: Int
    ): String?

    suspend fun recognizeText(
        token: String,
        imageBase64: String,
        language: String,
        blankMerge: Int,
        returnPos: Int,
        accuracy: Int
    ): String?
}
