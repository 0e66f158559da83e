/*
 * Holds an ad row and ignores its bound item: loadData only gives the separately inflated
 * layoutAds a black-tinted copy of bg_ads_native_120 as its clAds background.
 */
package com.example.pranksound.ui.component.trending

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.R
import com.example.pranksound.databinding.ItemNativeAdsBinding
import com.example.pranksound.databinding.LayoutAdsCustomNative120Binding

class AdViewHolder(binding: ItemNativeAdsBinding,
    val context: Context,
    private val layoutAds: LayoutAdsCustomNative120Binding)
    : BaseViewHolder<ItemNativeAdsBinding>(binding) {

        override fun loadData(data: Any) {
            ContextCompat.getDrawable(context, R.drawable.bg_ads_native_120)?.let {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                val mutated = it.mutate()
                DrawableCompat.setTint(mutated, Color.parseColor("#000000"))
                layoutAds.clAds.background = mutated
            }
        }
    }
