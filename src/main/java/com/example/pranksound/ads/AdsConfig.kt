/*
 * Holds the ad settings from remote config: a group switch over placements. Each placement has an
 * id_show_ads to match, its own switch and an optional AdMob unit id.
 */
package com.example.pranksound.ads

/**
 * Remote config "config_ads_14", read with Gson. Only the app-open part is read through this
 * class; defaults stand for a missing key.
 */
data class AdsConfig(val opens: AdsGroup = AdsGroup()) {
    data class AdsGroup(val status: Boolean = false, val values: List<AdsPlacement> = emptyList())

    data class AdsPlacement(
        val id_show_ads: String = "",
        val status: Boolean = false,
        val id_ads: AdsIds? = null
    )

    data class AdsIds(val id_admob: String? = null)
}
