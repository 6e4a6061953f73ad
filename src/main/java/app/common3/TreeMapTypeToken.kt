/*
 * A Gson TypeToken subclass that keeps the TreeMap<String?, Any?> generic type for
 * deserialization.
 */
package app.common3

import com.google.gson.reflect.TypeToken
import java.util.TreeMap

class TreeMapTypeToken : TypeToken<TreeMap<String?, Any?>?>()
