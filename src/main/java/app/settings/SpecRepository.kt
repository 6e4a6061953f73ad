package app.settings

import com.zaltevio.recognize.model.bean.SpecInfo

/**
 * Room DAO of the spec_info table (ID-photo sizes, implemented by SpecInfoDaoImpl).
 */
interface SpecRepository {
    suspend fun saveSpecs(vararg specs: SpecInfo)

    suspend fun getSpecs(): List<SpecInfo>

    /** Specs whose name contains the given text. */
    suspend fun findSpecs(name: String): List<SpecInfo>
}
