package app.settings

import com.google.gson.reflect.TypeToken

/** The Gson type of a stored list of strings (ArrayList<String>). */
class StringListToken : TypeToken<ArrayList<String>>()
