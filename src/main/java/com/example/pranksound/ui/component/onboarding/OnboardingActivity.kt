/*
 * Hilt-enabled activity that hosts onboarding by inflating its binding and showing the question
 * fragment as soon as the view is set up, with nothing observed and no extra events. The companion
 * launches it from any context and lets callers adjust the intent.
 */
package com.example.pranksound.ui.component.onboarding

import android.content.Context
import android.content.Intent
import com.example.plant.ui.base.BaseActivity
import com.example.pranksound.databinding.ActivityOnboardingBinding
import com.example.pranksound.ui.component.onboarding.question.QuestionFragment
import com.example.pranksound.utils.ContextExt
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity<ActivityOnboardingBinding>() {

    override fun getDataBinding(): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        navigateReplaceFragment(QuestionFragment())
    }

    override fun observeViewModel() {
    }

    /**
     * Back closes this activity together with those beneath it in the task instead of returning to
     * an earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun addEvent() {
    }

    companion object {
        /**
         * intentBuilder runs on the intent before launch, for example to add extras, and by
         * default does nothing.
         */
        fun start(context: Context, intentBuilder: Intent.() -> (Unit) = {}) {
            with(ContextExt) {
                context.startActivity(OnboardingActivity::class.java) {
                    intentBuilder()
                }
            }
        }
    }
}
