/*
 * Reads and writes strings in the private preferences file "secure_prefs", under the key constants
 * declared here, with small getters that hand those keys to callers.
 */
package app.util

import android.content.Context
import com.meldezo.chacha.ChachaApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Key/value strings kept in the app's private preferences, so they outlive the process.
 */
object PrefsStore {
    const val jpushIdKey = "jpush_id"
    const val hwTokenKey = "hw_token"
    const val oppoTokenKey = "oppo_token"
    const val vivoTokenKey = "vivo_token"
    const val bsKey = "bootstrap"
    const val ucKey = "current_user"
    const val newUserKey = "new_user_pop"
    const val igupKey = "ignore_upgrade_date"

    val instance get() = this

    /**
     * Fetched anew on every access from ChachaApplication.instance, so any call made before the
     * application's onCreate assigns instance fails.
     */
    private val prefs get() = ChachaApplication.instance.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)

    /**
     * Returns def both when the key is absent and when the stored value is null.
     */
    fun getSecureString(key: String, def: String): String = prefs.getString(key, def) ?: def

    fun putSecureString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getUcKey() = ucKey

    fun getOppoTokenKey() = oppoTokenKey

    fun getNewUserKey() = newUserKey

    fun getIgupKey() = igupKey

    /** Today, e.g. "20261216". */
    fun getDateStamp(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
