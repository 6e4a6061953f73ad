/*
 * A Gson TypeToken capturing Int, for reading JSON as an integer.
 */
package app.scancount

import com.google.gson.reflect.TypeToken

class IntegerTypeToken : TypeToken<Int>()
