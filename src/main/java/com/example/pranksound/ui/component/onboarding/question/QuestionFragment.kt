/*
 * Shows the onboarding question grid, logs analytics events, shows and preloads native ads, and
 * moves on to OnboardingFragment. initView loads the answers through the view model, shows ad slot
 * 0 if it is already loaded, requests ads for later slots and then builds the adapter.
 * addObservers pushes each list the view model publishes into that adapter.
 */
package com.example.pranksound.ui.component.onboarding.question

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.plant.ui.base.BaseFragment
import com.example.plant.utils.minhtn.GridSpacingItemDecoration
import com.example.pranksound.databinding.FragmentQuestionBinding
import com.example.pranksound.ui.component.onboarding.OnboardingActivity
import com.example.pranksound.ui.component.onboarding.OnboardingFragment
import com.example.pranksound.ui.component.onboarding.OnboardingViewModel
import com.example.pranksound.ui.component.splash.SplashActivity
import com.example.pranksound.utils.logFirebaseEvent

class QuestionFragment : BaseFragment<FragmentQuestionBinding>() {

    /**
     * Assigned only in initAdapter, so the list observer must not fire before initView has run.
     */
    private lateinit var questionAdapter: QuestionAdapter

    /**
     * Scoped to this fragment by viewModels(), not shared with OnboardingActivity.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels()

    override fun getDataBinding(): FragmentQuestionBinding {
        return FragmentQuestionBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        // The view is the lifecycle owner, so the observer goes with this fragment's view.
        onboardingViewModel.questionList.observe(viewLifecycleOwner) {
            questionAdapter.updateData(it)
        }
    }

    override fun initView() {
        logFirebaseEvent("onboard1_view")
        onboardingViewModel.loadQuestionData(requireActivity())
        // Slot 0 of the shared SplashActivity ad list holds an ad loaded earlier. Nothing is shown
        // when that slot is null.
        if (SplashActivity.obNativeAdsList[0] != null) {
            logFirebaseEvent("onboard1_native_view")
            SplashActivity.obNativeAdsList[0]?.showAds(binding.frNativeAds)
        }
        preLoadAds()
        initAdapter()
    }

    private fun preLoadAds() {
        // Slot 3 is requested only when it is empty, while slot 1 is always requested. The
        // trailing lambda requests the ob2_native unit into the same slot 1, at a point that
        // loadNative decides.
        if (SplashActivity.obNativeAdsList[3] == null) {
            (requireActivity() as OnboardingActivity).loadNative(
                requireActivity(), "ob4_native_high_1", 3, SplashActivity.obNativeAdsList
            )
        }
        (requireActivity() as OnboardingActivity).loadNative(
            requireActivity(), "ob2_native_high", 1, SplashActivity.obNativeAdsList
        ) {
            (requireActivity() as OnboardingActivity).loadNative(
                requireActivity(), "ob2_native", 1, SplashActivity.obNativeAdsList
            )
        }
    }

    private fun initAdapter() {
        questionAdapter = QuestionAdapter(onClick = { _, _ ->

        })
        binding.rcvQuestion.apply {
            layoutManager = GridLayoutManager(this@QuestionFragment.context, 3)
            adapter = questionAdapter
            setItemViewCacheSize(10)
            addItemDecoration(GridSpacingItemDecoration(3, 15, true))
        }
    }

    override fun addEvent() {
        binding.txtNext.setOnClickListener {
            logFirebaseEvent("onboard1_next_click")
            (requireActivity() as OnboardingActivity).navigateReplaceFragment(OnboardingFragment())
        }
    }
}
