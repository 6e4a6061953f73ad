/*
 * Callback that receives a response of any type plus optional JSON settings.
 */
package app.cache

import org.json.JSONObject

interface ResponseHandler {
    fun onResponse(
        response: Any?,
        settings: JSONObject?
    )
}
