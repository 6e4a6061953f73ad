package app.settings

import com.zaltevio.recognize.model.bean.RCSign

/**
 * Room DAO of the t_sign table (implemented by SignDaoImpl).
 */
interface SignRepository {
    /** Every saved signature, newest first. */
    suspend fun getSigns(): List<RCSign>

    suspend fun saveSign(sign: RCSign)

    suspend fun deleteSign(sign: RCSign)
}
