/*
 * Runs a ViewPager2 onboarding flow made of normal content pages and full-screen native ad pages,
 * and sends the user to MainActivity at the end. initView starts native ad loads into the shared
 * SplashActivity.obNativeAdsList slots and asks the activity-scoped view model for page data.
 * addObservers passes each emission of that data to the adapter. On each page selection, the page
 * type decides whether to show the indicator, bottom native ad and content, or to draw a
 * full-screen ad into the item binding the adapter reported for that position. Both the Next
 * button and the adapter's callback end in navigateHome after the last page.
 */
package com.example.pranksound.ui.component.onboarding

import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.example.plant.ui.base.BaseFragment
import com.example.plant.ui.component.onboarding.OnboardingAdapter
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.R
import com.example.pranksound.databinding.FragmentOnboardingBinding
import com.example.pranksound.databinding.ItemPreviewOnboardingBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.splash.SplashActivity
import com.example.pranksound.utils.gone
import com.example.pranksound.utils.logFirebaseEvent
import com.example.pranksound.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * With the explicit base-class form of the annotation, this class extends the generated
 * Hilt_OnboardingFragment, which in turn extends BaseFragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class OnboardingFragment :
    Hilt_OnboardingFragment<FragmentOnboardingBinding>() {
    /**
     * Set once by loadData, so the view model reload there runs at most once per fragment
     * instance.
     */
    private var isFSLoaded: Boolean = false
    /**
     * Tracks the last selected page so onPageSelected can detect a backward swipe.
     */
    private var position: Int = 0
    private var previousPosition: Int = 0
    /**
     * Scoped to the host activity, so the activity and this fragment share the same fragmentData
     * flow.
     */
    private val onBoardingViewModel: OnboardingViewModel by activityViewModels()

    override fun getDataBinding(): FragmentOnboardingBinding {
        return FragmentOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Maps adapter position to the item binding the adapter reports. showFullScreenAd and the Next
     * handler read it, so a full-screen page whose binding has not been reported yet has no ad
     * container here.
     */
    private val fullScreenAdBindings = mutableMapOf<Int, ItemPreviewOnboardingBinding>()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access is in
     * initView.
     */
    private val onboardingAdapter: OnboardingAdapter by lazy {
        OnboardingAdapter(
            requireContext(),
            { itemBinding, position ->
                fullScreenAdBindings[position] = itemBinding
            },
            {
                goToNextPage()
            })
    }

    override fun initView() {
        preLoadAds()
        onBoardingViewModel.loadOBFragmentData(requireContext())
        binding.viewPager.adapter = onboardingAdapter
        // Keeps one page on each side of the current one laid out.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A backward swipe re-requests and re-shows the native ad in slot 1, but
                // reloadNative only acts when landing on position 0.
                if (position < previousPosition) {
                    android.util.Log.d(
                        "OnboardFlow - LOGIC",
                        "Người dùng trượt ngược lại từ $previousPosition về $position"
                    )
                    reloadNative(position)
                }
                previousPosition = position
                val currentItem = onboardingAdapter.getItemAt(position)
                when (currentItem.type) {
                    ObPageType.NORMAL -> {
                        // Chỉ khi đang ở trang NORMAL, mới thực hiện các hành động khác
                        android.util.Log.d("OnboardFlow - LOGIC", "Position: $position")
                        updateIndicator(position)
                        loadData()
                        showNativeAd(position)
                        updateViewState(ViewState.NORMAL) // Một cách khác để cập nhật UI
                    }
                    ObPageType.FULLSCREEN_ADS -> {
                        // Xử lý riêng cho trang full screen
                        showFullScreenAd(currentItem.adsIndex, position)
                        updateViewState(ViewState.ADS_FULL)
                    }
                    else -> {}
                }

                // The last adapter position shows the start label; every other position shows
                // next.
                binding.txtNext.apply {
                    text =
                        if (position == onboardingAdapter.itemCount - 1) getString(R.string.start)
                        else getString(R.string.next)
                }
            }
        })

    }
    private fun loadData() {
        android.util.Log.d("OnboardFlow - ADS", "obNativeAdsList[3]: ${SplashActivity.obNativeAdsList[3]}")
        // Reloads the fragment data a second time only after slot 3 has been filled, which gives
        // the adapter data that can include that ad. isFSLoaded stops later selections from
        // repeating the reload.
        if (SplashActivity.obNativeAdsList[3] != null && !isFSLoaded) {
            isFSLoaded = true
            onBoardingViewModel.loadOBFragmentData(requireContext())
        }
    }

    private var isPreLoadOb1 = true
    /**
     * The isPreLoadOb1 flag is cleared after the first call whatever the position, so only a first
     * call with position 0 starts any loads. initView makes that call.
     */
    private fun preLoadAds(position: Int = 0) {
        if (position == 0 && isPreLoadOb1) {
            // Slot 3 is requested only when empty. Its second callback starts another request for
            // the same slot with a different key, and both paths end in loadData.
            if (SplashActivity.obNativeAdsList[3] == null) {
                (requireActivity() as OnboardingActivity).loadNative(
                    requireActivity(),
                    "ob4_native_high_2",
                    3,
                    SplashActivity.obNativeAdsList,
                    {
                        loadData()
                    },
                    {
                        (requireActivity() as OnboardingActivity).loadNative(
                            requireActivity(),
                            "ob4_native",
                            3,
                            SplashActivity.obNativeAdsList,
                            {
                                loadData()
                            },
                        )
                    },
                )
            }

            (requireActivity() as OnboardingActivity).loadNative(
                requireActivity(),
                "ob5_native_high",
                4,
                SplashActivity.obNativeAdsList,
            ) {
                (requireActivity() as OnboardingActivity).loadNative(
                    requireActivity(),
                    "ob5_native",
                    4,
                    SplashActivity.obNativeAdsList,
                )
            }
        }
        isPreLoadOb1 = false
    }

    private fun reloadNative(position: Int) {
        // Requests slot 1 again, then shows whatever slot 1 holds at this moment, which may still
        // be the previous ad.
        if (position == 0) {
            (requireActivity() as OnboardingActivity).loadNative(
                requireActivity(),
                "ob2_native_high",
                1,
                SplashActivity.obNativeAdsList,
            ) {
                (requireActivity() as OnboardingActivity).loadNative(
                    requireActivity(),
                    "ob2_native",
                    1,
                    SplashActivity.obNativeAdsList,
                )
            }
            SplashActivity.obNativeAdsList[1]?.showAds(binding.frNativeAds)
        }
    }


    override fun addObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection below STARTED and restarts it on each
                // return to STARTED, so the adapter is fed the latest data again after a restart.
                onBoardingViewModel.fragmentData.collect {
                    onboardingAdapter.setOBFragmentData(it)
                }
            }
        }
    }

    /**
     * The loop walks forward from the current page. It stops at the first page past the end, the
     * first non-full-screen page, or the first full-screen page whose item binding already has
     * frAds. Full-screen pages without a container are skipped. Example: on page 1, with page 2
     * full-screen but not yet bound and page 3 normal, the loop stops at 3.
     */
    override fun addEvent() {
        binding.txtNext.setOnClickListener {
            // Lấy vị trí hiện tại của trang
            val startIndex = binding.viewPager.currentItem
            var currentItem = startIndex
            var frAds : FrameLayout?
            do {
                currentItem++
                if (currentItem >= onboardingAdapter.itemCount) break // Không vượt quá số lượng trang

                val item = onboardingAdapter.getItemAt(currentItem)

                if (item.type!=ObPageType.FULLSCREEN_ADS) break // Nếu phần tử không phải full ads thì dừng lại

                val binding = fullScreenAdBindings[currentItem]
                frAds = binding?.frAds
            } while (frAds == null) // Nếu chưa tải ads xong, tiếp tục vòng lặp
            android.util.Log.d("OnboardFlow - LOGIC", "next: $currentItem")
            // The event number is the target position plus one, so a jump to position 3 logs
            // onboard4_next_click; past the end it is itemCount plus one.
            val adIndex = currentItem+1
            logFirebaseEvent("onboard${adIndex}_next_click")

            // Kiểm tra nếu currentItem hợp lệ
            if (currentItem < onboardingAdapter.itemCount) {
                val normalIndex = onboardingAdapter.getNormalPageIndex(currentItem)
                if (normalIndex >= 0) {
                    android.util.Log.d("OnboardFlow - LOGIC", "normalIndex: $normalIndex")
                }
                binding.viewPager.currentItem = currentItem
            } else {
                logFirebaseEvent("complete_ob")
                navigateHome()
            }
        }
    }

    /**
     * Invoked through the adapter's second callback. Unlike the Next button, it advances exactly
     * one page without skipping full-screen pages.
     */
    fun goToNextPage() {
        val currentItem = binding.viewPager.currentItem
        if (currentItem < onboardingAdapter.itemCount - 1) {
            binding.viewPager.currentItem = currentItem + 1
        } else {
            navigateHome()
        }
    }

    /**
     * Marks onboarding as passed and bumps the open count before launching. NEW_TASK with
     * CLEAR_TASK clears the current task, so Back cannot return to onboarding.
     */
    private fun navigateHome() {
        SharePreferenceExt.isPassOnboard = true
        SharePreferenceExt.openAppCount += 1
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra(OB_TO_HOME, true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun showNativeAd(position: Int) {
        val nativeAdsList = SplashActivity.obNativeAdsList
        // Adapter positions map to ad slots shifted by one: position 0 uses slot 1, 2 uses slot 3,
        // 3 uses slot 4. getOrNull turns a short list into no ad.
        val nativeAds = nativeAdsList.getOrNull(position + 1)
        // Position 1 shows the Lottie animation instead of a native ad and empties and hides the
        // ad container.
        if (position == 1) {
            binding.lottieAnimationView.visible()
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.gone()
        } else {
            binding.lottieAnimationView.gone()
            binding.frNativeAds.visible()
            nativeAds?.showAds(binding.frNativeAds)
        }
    }

    /**
     * adsIndex selects from obNativeFSAdsList, not from obNativeAdsList. Nothing is drawn unless
     * both that ad and the container from this position's reported binding exist, but the Lottie
     * view is hidden either way.
     */
    private fun showFullScreenAd(adsIndex: Int, currentPosition: Int) {
        binding.lottieAnimationView.gone()
        val binding = fullScreenAdBindings[currentPosition]
        val adContainer = binding?.frAds
        val nativeAds = SplashActivity.obNativeFSAdsList.getOrNull(adsIndex)
        if (adContainer != null && nativeAds != null) {
            logFirebaseEvent("onboar4_native_view")
            nativeAds.showAds(adContainer)
        }
    }

    private fun updateIndicator(position: Int) {
        // Uses the normal-page index, so full-screen pages between normal pages do not shift the
        // indicator.
        val normalIndex = onboardingAdapter.getNormalPageIndex(position)

        // When full-screen slot 2 holds an ad, normal pages 2 and 3 share the last indicator and
        // page 2 logs onboard5_view. Otherwise each of the four pages gets its own drawable and
        // page 2 logs onboard4_view. Any other index returns without changing the image.
        val indicatorRes = if (SplashActivity.obNativeFSAdsList[2] != null) {
            when (normalIndex) {
                0 -> R.drawable.ic_indicator_1
                1 -> R.drawable.ic_indicator_2
                2, 3 -> R.drawable.ic_indicator_4
                else -> return
            }.also {
                when (normalIndex) {
                    0 -> logFirebaseEvent("onboard2_view")
                    1 -> logFirebaseEvent("onboard3_view")
                    2 -> logFirebaseEvent("onboard5_view")
                }
            }
        } else {
            when (normalIndex) {
                0 -> R.drawable.ic_indicator_1
                1 -> R.drawable.ic_indicator_2
                2 -> R.drawable.ic_indicator_3
                3 -> R.drawable.ic_indicator_4
                else -> return
            }.also {
                when (normalIndex) {
                    0 -> logFirebaseEvent("onboard2_view")
                    1 -> logFirebaseEvent("onboard3_view")
                    2 -> logFirebaseEvent("onboard4_view")
                }
            }
        }

        binding.imgIndicator.setImageResource(indicatorRes)
    }

    private fun updateViewState(state: ViewState) {
        when (state) {
            ViewState.NORMAL -> {
                binding.frNativeAds.visible()
                binding.clContent.visible()
            }
            // Full-screen ad pages hide both the bottom native container and the main content so
            // the item's own ad fills the screen.
            ViewState.ADS_FULL -> {
                binding.frNativeAds.gone()    // Ẩn native quảng cáo
                binding.clContent.gone()      // Ẩn nội dung chính
            }
            ViewState.ADS_FAILED -> {
                binding.frNativeAds.gone()
                binding.clContent.gone()      // Hoặc có thể hiển thị nội dung chính
            }
        }
    }

    companion object {
        /**
         * Intent extra key set to true by navigateHome when launching MainActivity.
         */
        const val OB_TO_HOME: String = "OB_TO_HOME"

    }
}
