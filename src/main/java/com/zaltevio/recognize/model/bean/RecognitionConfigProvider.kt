/*
 * Builds a JSON config string mapping the given scene name to baike_num 1.
 */
package com.zaltevio.recognize.model.bean

object RecognitionConfigProvider {
    fun get(scenes: String): String {
        return "{\"${scenes}\":{\"baike_num\":1}}"
    }
}
