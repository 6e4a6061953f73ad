/*
 * A second Gson TypeToken subclass with the same nullable TreeMap<String?, Any?> type.
 */
package app.common3

import com.google.gson.reflect.TypeToken
import java.util.TreeMap

class TreeMapTypeTokenAlt : TypeToken<TreeMap<String?, Any?>?>()
