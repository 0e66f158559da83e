/*
 * Renders one onboarding page into a recycled item layout, choosing between the ad container and
 * the image preview by the page's type. For ad pages the holder hands its binding and position to
 * the caller's callback and may show a button that runs the caller's next action. For normal pages
 * it loads the page image with Glide. The remote config flag isShowAdsClose decides whether the
 * next button is shown.
 */
package com.example.plant.ui.component.onboarding

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.pranksound.databinding.ItemPreviewOnboardingBinding
import com.example.pranksound.ui.component.onboarding.ObFragmentData
import com.example.pranksound.ui.component.onboarding.ObPageType
import com.example.pranksound.utils.gone
import com.example.pranksound.utils.visible
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager

class OnBoardingViewHolder(
    private val binding: ItemPreviewOnboardingBinding,
    private val context: Context,
    private val callback: (ItemPreviewOnboardingBinding, position: Int) -> Unit,
    private val onNextFromAdClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holders are reused across positions, so each handled branch sets both containers' visibility
     * itself; otherwise a recycled view could keep the last page's ad or preview. Types other than
     * the two handled leave the views exactly as the previous bind left them.
     */
    fun loadData(data: ObFragmentData, position: Int) {
        when (data.type) {
            ObPageType.FULLSCREEN_ADS -> {
                // The callback gets the raw binding and adapter position before the visibility
                // changes below run.
                callback(binding, position)
                binding.clPreviewScreen.gone()
                binding.frAds.visible()

                // When the flag is off, ivNextAd is not touched here and keeps whatever visibility
                // it already had.
                if (RemoteConfigManager.isShowAdsClose) {
                    binding.ivNextAd.visible()
                    // Moving the button to the top of its parent's drawing order keeps it above
                    // the other children.
                    binding.ivNextAd.bringToFront()
                    binding.ivNextAd.setOnClickListener {
                        onNextFromAdClick.invoke()
                    }
                }
            }

            ObPageType.NORMAL -> {
                binding.clPreviewScreen.visible()
                binding.frAds.gone()
                binding.ivNextAd.gone()

                if (RemoteConfigManager.isShowAdsClose) {
                    binding.ivNextAd.gone()
                }
                // The load runs asynchronously and uses the view's own context rather than the
                // context passed to the holder.
                Glide.with(binding.root.context).load(data.img).into(binding.imgPreviewScreen)
            }

            else -> {
            }
        }
    }

}
