package app.settings

import com.zaltevio.recognize.model.bean.TranslateCollect

/**
 * Room DAO of the t_translate_collect table (implemented by TranslateCollectDaoImpl).
 */
interface TranslateRepository {
    /** All collected translations, newest first. */
    suspend fun getCollects(): List<TranslateCollect>

    suspend fun findCollect(id: String): TranslateCollect?

    /** The most recent entry only (at most one). */
    suspend fun getCollectHistory(): List<TranslateCollect>

    suspend fun saveCollect(collect: TranslateCollect)

    suspend fun saveCollects(vararg collects: TranslateCollect)
}
