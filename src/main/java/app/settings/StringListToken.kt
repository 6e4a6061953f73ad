package app.settings

import com.google.gson.reflect.TypeToken

/**
 * Gson type of a stored list of strings (ArrayList<String>), for reading list preferences back from JSON.
 */
class StringListToken : TypeToken<ArrayList<String>>()
