/*
 * Holds onboarding state, with the question list as LiveData and the page list as a StateFlow.
 * Page data starts from the fixed image pages, and each page whose position has a full-screen ad
 * is swapped for an ad page. loadOBFragmentData reads and writes the ad lists kept on
 * SplashActivity, so they must be filled before it runs.
 */
package com.example.pranksound.ui.component.onboarding

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pranksound.ui.base.BaseViewModel
import com.example.pranksound.ui.component.onboarding.question.QuestionData
import com.example.pranksound.ui.component.splash.SplashActivity
import com.example.pranksound.utils.asLiveData
import com.google.ads.pro.base.NativeAds
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class OnboardingViewModel @Inject constructor() : BaseViewModel() {

    private val _questionList = MutableLiveData<List<QuestionData>>()
    val questionList: LiveData<List<QuestionData>> = _questionList.asLiveData()

    private val _fragmentData = MutableStateFlow<List<ObFragmentData>>(emptyList())
    val fragmentData: StateFlow<List<ObFragmentData>> = _fragmentData

    fun loadQuestionData(context: Context) {
        _questionList.value =  QuestionData.getQuestionData(context)
    }

    fun loadOBFragmentData(context: Context) {
        // Copies native ad slot 3 into full-screen slot 2, so page 2 becomes an ad page whenever
        // that ad exists. Both lists must be long enough for these indexes.
        SplashActivity.obNativeFSAdsList[2] = SplashActivity.obNativeAdsList[3]
        _fragmentData.value = generateDynamicOBList(context, SplashActivity.obNativeFSAdsList)
    }

    // Replaces each onboarding page that has a full-screen ad at its index with an ad page
    private fun generateDynamicOBList(
        context: Context,
        fullScreenAds:  List<NativeAds<*>?>,
    ): List<ObFragmentData> {
        val originalList = ObFragmentData.getOBDataList(context)
        val dynamicResultOB = ArrayList<ObFragmentData>()

        repeat(originalList.size) { index ->
            dynamicResultOB.add(originalList[index])

            // With ads only at positions 1 and 2, the four pages become image, ad(1), ad(2),
            // image.
            fullScreenAds.getOrNull(index)?.let {
                dynamicResultOB.remove(originalList[index])
                dynamicResultOB.add(
                    ObFragmentData(
                        type = ObPageType.FULLSCREEN_ADS,
                        adsIndex = index
                    )
                )
            }
        }
        Log.d("Dev42 - LOGIC", "resultOB: $dynamicResultOB")
        return dynamicResultOB
    }

}
