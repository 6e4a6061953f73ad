/*
 * Captures the Boolean type so Gson can deserialize JSON as Boolean.
 */
package app.ui.dialog

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
