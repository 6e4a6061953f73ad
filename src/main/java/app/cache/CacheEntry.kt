/*
 * Mutable cached record: the constructor fixes its identity and payload, while hits, score, items
 * and updatedAt change later.
 */
package app.cache

import org.json.JSONArray
import org.json.JSONObject

class CacheEntry(
    val name: String,
    val groupId: String,
    val type: Int,
    val createdAt: Long,
    val payload: (JSONObject?),
    val tag: (String?),
) {
    var hits: Int = 0
    var score: Double = 0.0
    var items: JSONArray? = null
    /**
     * Starts equal to createdAt until a caller assigns a newer time.
     */
    var updatedAt: Long = createdAt
}
