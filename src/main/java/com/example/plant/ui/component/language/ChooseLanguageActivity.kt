/*
 * Lets the user pick an app language from a list, keeps the choice and applies it to this
 * activity's resources. The list comes from ChooseLanguageViewModel's languageWrapper. Row taps go
 * to the view model and also mark the tapped row in the adapter's own list. The view model's
 * currentLanguage turns the done button on or off, and sideEffect saves the language code and
 * changes the locale. How the screen was opened (from splash or not) decides which native ads
 * load, which analytics events are logged and where the done button leads.
 */
package com.example.plant.ui.component.language

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.plant.ui.base.BaseActivity
import com.example.plant.ui.base.BaseAdapter
import com.example.plant.ui.base.BaseViewHolder
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.R
import com.example.pranksound.databinding.FragmentChooseLanguageBinding
import com.example.pranksound.databinding.ItemLanguageBinding
import com.example.pranksound.ui.component.onboarding.OnboardingActivity
import com.example.pranksound.ui.component.splash.SplashActivity
import com.example.pranksound.utils.ContextExt
import com.example.pranksound.utils.logFirebaseEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class ChooseLanguageActivity :
    Hilt_ChooseLanguageActivity<FragmentChooseLanguageBinding>(),
    OnChooseLanguageListener {

    private val chooseLanguageViewModel: ChooseLanguageViewModel by viewModels()

    /**
     * Read from the intent in initView and used later by the row click and done button handlers,
     * so those handlers rely on initView having run first.
     */
    private var isFromSplash = false

    companion object {
        private const val IS_FROM_SPLASH_ARGUMENT = "is_from_splash"
        /**
         * Static, so it outlives any single activity instance; each start call replaces it, and
         * onChooseLanguage calls whichever was set last.
         */
        private var onChooseLanguageSuccess: (() -> Unit)? = null

        fun start(
            context: Context,
            isFromSplash: Boolean = false,
            intentBuilder: Intent.() -> Unit = {},
            onChooseLanguage: () -> Unit = {}
        ) {
            // The callback is stored, not put in the intent, because a lambda cannot travel as an
            // intent extra.
            onChooseLanguageSuccess = onChooseLanguage
            with(ContextExt) {
                context.startActivity(ChooseLanguageActivity::class.java) {
                    putExtra(IS_FROM_SPLASH_ARGUMENT, isFromSplash)
                    // Runs after the splash flag is set, so a caller's builder can add more extras
                    // or flags and can also overwrite that flag.
                    intentBuilder()
                }
            }
        }
    }


    override fun getDataBinding(): FragmentChooseLanguageBinding =
        FragmentChooseLanguageBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        with(chooseLanguageViewModel) {
            currentLanguage.observe(this@ChooseLanguageActivity) {
                // A null language means nothing is selected yet, so the done button stays disabled
                // and shows the no-tick icon.
                binding.ivDone.isEnabled = it != null

                val resId = if (it != null) {
                    R.drawable.ic_tick
                } else {
                    R.drawable.ic_no_tick
                }

                binding.ivDone.setImageResource(resId)
            }
            languageWrapper.observe(this@ChooseLanguageActivity) {
                languageAdapter.updateList(it)
            }

            sideEffect.observe(this@ChooseLanguageActivity) {
                when (it) {
                    is ChooseLanguageSideEffect.ChooseLanguage -> {
                        // The code is saved before the locale changes, so the stored preference
                        // matches what is applied; for example a code of "fr" is saved and then
                        // used to build Locale("fr").
                        SharePreferenceExt.currentLanguageCode = it.code
                        val locale = Locale(it.code)
                        val config = Configuration(resources.configuration)
                        config.setLocale(locale)
                        // Only this activity's resources get the new configuration; the
                        // configuration is copied first so the current one is not edited in place.
                        resources.updateConfiguration(config, resources.displayMetrics)
                    }
                    null -> {}
                }
            }
        }
    }

    override fun onChooseLanguage() {
        onChooseLanguageSuccess?.invoke()
    }

    override fun initView() {
        isFromSplash = intent.getBooleanExtra(IS_FROM_SPLASH_ARGUMENT, false)
        // Logged only when opened from splash and the first-choice flag is still set, so it fires
        // at most until the first row tap clears that flag.
        if (isFromSplash && SharePreferenceExt.firstChooseLG) logFirebaseEvent("LFO1_view")
        if (!isFromSplash) {
            // The first callback shows the ad stored at slot 2 of nativeLG2List; the second
            // callback starts another load into slot 3 and shows that one instead.
            loadNative(
                context = this,
                id = "lfo2_native_high_2",
                index = 2,
                nativeList = SplashActivity.nativeLG2List,
                {
                    SplashActivity.nativeLG2List[2]?.showAds(binding.frNativeAds)
                },
                {
                    loadNative(
                        context = this,
                        id = "lfo2_native",
                        index = 3,
                        nativeList = SplashActivity.nativeLG2List,
                        {
                            SplashActivity.nativeLG2List[3]?.showAds(binding.frNativeAds)
                        }
                    )
                }
            )
            logFirebaseEvent("language2_setting_view")
        } else {
            // When opened from splash, ads for the next screens are requested ahead of time, and
            // the ad from nativeLG1List is shown here.
            preLoadAds()
            showAds("language_ad", binding.frNativeAds, nativeList = SplashActivity.nativeLG1List)
        }
        initAdapter()
    }

    private fun preLoadAds() {
        // The nativeLG2List loads run only when both slot 0 and slot 1 are empty; other slots are
        // not checked.
        if (SplashActivity.nativeLG2List[1] == null && SplashActivity.nativeLG2List[0] == null) {
            loadNative(
                context = this,
                id = "lfo2_native_high_2",
                index = 2,
                nativeList = SplashActivity.nativeLG2List,
                null,
                {
                    loadNative(
                        context = this,
                        id = "lfo2_native",
                        index = 3,
                        nativeList = SplashActivity.nativeLG2List,
                    )
                }
            )
        }

        // Both the first request and its follow-up load into slot 0 of obNativeAdsList.
        loadNative(
            context = this,
            id = "ob1_native_high",
            index = 0,
            nativeList = SplashActivity.obNativeAdsList,
            null,
            {
                loadNative(
                    context = this,
                    id = "ob1_native",
                    index = 0,
                    nativeList = SplashActivity.obNativeAdsList,
                )
            }
        )

        loadNative(
            context = this,
            id = "ob4_native_high",
            index = 3,
            nativeList = SplashActivity.obNativeAdsList,
        )

    }

    /**
     * Assigned in initAdapter; the languageWrapper observer calls updateList on it, so any use
     * before initAdapter has run would throw.
     */
    private lateinit var languageAdapter: ChooseLanguageAdapter

    private fun initAdapter() {
        // The view model's list must already be non-null here, or the !! throws. toMutableList
        // copies the list but not its items, so rows and the view model share the same
        // LanguageWrapper objects and their isSelected flags.
        languageAdapter = ChooseLanguageAdapter(context = this, onClick = {
            logFirebaseEvent(if (isFromSplash) "language_choose_language_click" else "setting_language_click")
            if (SharePreferenceExt.firstChooseLG) {
                // Cleared on the first tap, so the events and the language2_ad switch happen once
                // across launches, as long as the preference keeps the value.
                SharePreferenceExt.firstChooseLG = false
                logFirebaseEvent("complete_lfo1")
                logFirebaseEvent("LFO2_view")
                showAds(
                    "language2_ad",
                    binding.frNativeAds,
                    nativeList = SplashActivity.nativeLG2List
                )
            }
            chooseLanguageViewModel.onLanguageSelected(it.countryCode)
        }, mList = chooseLanguageViewModel.languageWrapper.value!!.toMutableList()).apply {
            // Covers a language that was already selected before any tap, for example one saved
            // earlier, so done is usable at once.
            if (chooseLanguageViewModel.languageWrapper.value!!.toMutableList().any { it.isSelected }) {
                binding.ivDone.isEnabled = true
                binding.ivDone.setImageResource(R.drawable.ic_tick)
            }
        }
        binding.rvLanguage.adapter = languageAdapter
    }

    override fun addEvent() {
        binding.ivDone.setOnClickListener {
            // Save is called before navigating or finishing, so the view model gets to act on the
            // choice while this activity is still running.
            chooseLanguageViewModel.onClickSave()
            if (isFromSplash) {
                logFirebaseEvent("complete_lfo")
                OnboardingActivity.start(this) {
                    // NEW_TASK together with CLEAR_TASK drops this activity and any screens below
                    // it, so Back from onboarding cannot return here.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            } else {
                logFirebaseEvent("complete_lfo")
                logFirebaseEvent("setting_language_back")
                // Runs the caller's stored callback before finish, while this activity is still
                // alive.
                onChooseLanguage()
                finish()
            }
        }

    }


    class ChooseLanguageAdapter(
        private val context: Context, private val onClick: (LanguageWrapper) -> Unit,
        val mList: MutableList<LanguageWrapper>
    ) : BaseAdapter<LanguageWrapper>(mList) {


        override fun viewHolder(
            parent: ViewGroup?,
            viewType: Int,
            inflater: LayoutInflater
        ): RecyclerView.ViewHolder {
            val binding = ItemLanguageBinding.inflate(inflater, parent, false)
            return ChooseLanguageViewHolder(binding)
        }

        /**
         * The cast holds only because viewHolder always creates a ChooseLanguageViewHolder.
         */
        override fun onBindView(viewHolder: RecyclerView.ViewHolder?, position: Int) {
            (viewHolder as ChooseLanguageViewHolder).loadData(mList[position])
        }

        fun updateList(newList: List<LanguageWrapper>) {
            this.mList.clear()
            this.mList.addAll(newList)
            // The whole list is swapped, so every row is redrawn instead of only the rows that
            // changed.
            notifyDataSetChanged()
        }

        inner class ChooseLanguageViewHolder(binding: ItemLanguageBinding) :
            BaseViewHolder<ItemLanguageBinding>(binding) {
            /**
             * Both branches set every styled property, because recycled views would otherwise keep
             * the look of the row they showed before.
             */
            override fun loadData(data: Any) {
                val language = (data as LanguageWrapper)

                binding.ivFlag.setImageResource(language.flag)
                binding.tvLanguage.text = itemView.context.getString(language.countryName)
                binding.rbCheck.isSelected = language.isSelected

                if (language.isSelected) {
                    binding.tvLanguage.setTextColor(Color.parseColor("#FF8832"))
                    binding.tvLanguage.typeface =
                        ResourcesCompat.getFont(context, R.font.inter_bold)
                    binding.rbCheck.setImageResource(R.drawable.ic_able)
                    binding.cvLanguage.strokeColor = Color.parseColor("#FF8832")
                    binding.clLanguage.setBackgroundColor(Color.parseColor("#FFEBDD"))
                } else {
                    binding.tvLanguage.setTextColor(Color.parseColor("#160D2B"))
                    binding.tvLanguage.typeface =
                        ResourcesCompat.getFont(context, R.font.intermedium)
                    binding.rbCheck.setImageResource(R.drawable.ic_disable)
                    binding.cvLanguage.strokeColor = Color.parseColor("#FFFFFF")
                    binding.clLanguage.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }

                // The view model is told first, then selection here is made single: with rows en,
                // fr and vi and fr tapped, all three are cleared and only fr is set again before a
                // full redraw.
                binding.root.setOnClickListener {
                    onClick(language)
                    mList.forEach {
                        it.isSelected = false
                        if (it.countryCode == language.countryCode) {
                            it.isSelected = true
                        }
                    }
                    notifyDataSetChanged()
                }
            }

        }
    }


    /**
     * countryName is a string resource id turned into text with getString, while countryCode is
     * what gets stored and passed to Locale.
     */
    data class LanguageWrapper(
        val flag: Int = R.drawable.flag_english,
        val countryName: Int,
        val countryCode: String,
        var isSelected: Boolean = false
    )
}
