/*
 * Marks an ad row in TrendingAdapter; position is the ad's running number.
 */
package com.example.pranksound.ui.component.trending

data class AdItem(val position: Int)
