/*
 * Exposes the app's saved flags and settings as properties. Each reads from or writes to Hawk
 * under its own key, with a default for a key never written. Getters read storage on every access
 * and nothing is cached in this object.
 */
package com.example.plant.utils.minhtn

import com.example.pranksound.data.dto.config.PushUpdate
import com.orhanobut.hawk.Hawk

/**
 * App settings kept across starts in Hawk (initialised in App.onCreate).
 */
object SharePreferenceExt {
    /**
     * These strings name the stored entries; renaming one loses whatever is already saved under
     * the old key.
     */
    private const val KEY_LANGUAGE = "LANGUAGE_SAVE"
    private const val KEY_FIRST_CHOOSE_LANGUAGE = "FIRST_CHOOSE_LANGUAGE"
    private const val KEY_FIRST_SHOW_CMP = "FIRST_SHOW_CMP"
    private const val KEY_PASS_ONBOARD = "COMPLETE_OB"
    private const val KEY_OPEN_APP_COUNT = "OPEN_APP_COUNT"
    private const val KEY_PUSH_UPDATE = "PUSH_UPDATE"
    private const val KEY_SHOW_IAP_AFTER_SPLASH = "SHOW_IAP_AFTER_SPLASH"
    private const val KEY_SERVER_BASE_URL = "SERVER_BASE_URL"
    /**
     * Used only while nothing has been stored under KEY_SERVER_BASE_URL.
     */
    const val DEFAULT_SERVER_BASE_URL = "http://127.0.0.1:8080/dataprankcall/"

    /** The chosen language code, "" until the user picks one. */
    var currentLanguageCode: String
        get() = Hawk.get(KEY_LANGUAGE, "")
        set(value) {
            Hawk.put(KEY_LANGUAGE, value)
        }

    /**
     * Defaults to true, so a fresh install sees the first-run case until a caller stores false.
     */
    var firstChooseLG: Boolean
        get() = Hawk.get(KEY_FIRST_CHOOSE_LANGUAGE, true)
        set(value) {
            Hawk.put(KEY_FIRST_CHOOSE_LANGUAGE, value)
        }

    var firstShowCMP: Boolean
        get() = Hawk.get(KEY_FIRST_SHOW_CMP, true)
        set(value) {
            Hawk.put(KEY_FIRST_SHOW_CMP, value)
        }

    var isPassOnboard: Boolean
        get() = Hawk.get(KEY_PASS_ONBOARD, false)
        set(value) {
            Hawk.put(KEY_PASS_ONBOARD, value)
        }

    /**
     * Starts at 0; this object only stores the number it is given, so counting up happens at the
     * call site.
     */
    var openAppCount: Int
        get() = Hawk.get(KEY_OPEN_APP_COUNT, 0)
        set(value) {
            Hawk.put(KEY_OPEN_APP_COUNT, value)
        }

    /** The last update config from remote config; status false until one arrives. */
    var pushUpdate: PushUpdate
        get() = Hawk.get(KEY_PUSH_UPDATE, PushUpdate())
        set(value) {
            Hawk.put(KEY_PUSH_UPDATE, value)
        }

    /**
     * The content server's address, ending in "/": the lists and media are fetched under it.
     * Read when the app first builds its Retrofit, so set it before that.
     */
    var serverBaseUrl: String
        get() = Hawk.get(KEY_SERVER_BASE_URL, DEFAULT_SERVER_BASE_URL)
        set(value) {
            Hawk.put(KEY_SERVER_BASE_URL, value)
        }

    fun setShowIAPAfterSplash(value: Boolean) {
        Hawk.put(KEY_SHOW_IAP_AFTER_SPLASH, value)
    }
}
