package app.json

import com.google.gson.Gson

/** JSON to objects with Gson. */
class JsonUtil {
    fun <T> fromJson(json: String, cls: Class<T>): T = Gson().fromJson(json, cls)
}
