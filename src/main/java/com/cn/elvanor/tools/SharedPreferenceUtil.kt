package com.cn.elvanor.tools

import android.content.Context
import android.content.SharedPreferences
import com.cn.elvanor.config.AppContext

/**
 * The app's key-value store (SharedPreferences of the Application). A value is read back as the
 * type of the default passed in.
 */
object SharedPreferenceUtil {

    private const val FILE_NAME = "elvanor_config"

    private val sp: SharedPreferences
        get() = AppContext.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * The stored value as the type of [default] (String, Int or Boolean), or [default] when the
     * key is absent or its value can't be read as that type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: String, default: T): T {
        val value = sp.all[key] ?: return default
        val result: Any? = when (default) {
            is String -> value.toString()
            is Int -> value as? Int ?: value.toString().toIntOrNull()
            is Boolean -> value as? Boolean ?: value.toString().toBooleanStrictOrNull()
            is Long -> value as? Long ?: value.toString().toLongOrNull()
            is Float -> value as? Float ?: value.toString().toFloatOrNull()
            else -> value
        }
        return (result ?: default) as T
    }

    /**
     * Stores a String, Int or Boolean (anything else as its text); null removes the key.
     */
    fun insert(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun put(key: String, value: Any?) {
        insert(key, value)
    }

    fun hasKey(key: String): Boolean {
        return sp.contains(key)
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    fun clear() {
        sp.edit().clear().apply()
    }
}
