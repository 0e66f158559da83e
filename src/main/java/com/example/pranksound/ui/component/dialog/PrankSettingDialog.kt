/*
 * Dialog that stages a loop toggle and a playback delay, then commits them to the activity-scoped
 * DetailSoundViewModel. The delay is either a preset of 0, 5, 15, 30, 60 or 120 seconds or a
 * custom hours/minutes/seconds value. The view model's isLoop and delay flows seed the staged
 * fields tempLoop and tempDelay and the views. Click and focus handlers then change only those
 * fields and the views. Okay writes them back inside the first callback given to
 * MainActivity.showInter, while Cancel dismisses without writing. setupView fills the colors and
 * delayOptionMap that the handlers read, so initView has to have run first.
 */
package com.example.pranksound.ui.component.dialog

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.plant.ui.base.BaseDialogFragment
import com.example.pranksound.R
import com.example.pranksound.databinding.DialogPrankSettingsBinding
import com.example.pranksound.ui.component.home.soundetails.DetailSoundViewModel
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.utils.logFirebaseEvent
import com.example.pranksound.utils.minhtn.InputFilterMinMax
import kotlinx.coroutines.launch

/**
 * fromCustom only picks the analytics prefix. onPauseSound is handed to showInter as its second
 * callback and is never called directly here.
 */
class PrankSettingDialog(
    private val fromCustom: Boolean = false,
    val onPauseSound: () -> Unit = {},
) : BaseDialogFragment<DialogPrankSettingsBinding>() {
    // Prefix for every event this dialog logs except the focus events, e.g. "add_sound_okay" or
    // "detail_setting_cancel".
    private var fromType: String = ""

    private val detailSoundViewModel: DetailSoundViewModel by activityViewModels()

    // Color ints resolved once in setupView so the repeated restyling calls don't look resources
    // up each time.
    private var hintTextOffDelayColor: Int = 0
    private var textOffDelayColor: Int = 0
    private var textOnlDelayColor: Int = 0
    private var textOnlCustomDelayColor: Int = 0

    // Staged values: edited by the handlers, written to the view model only from the Okay path.
    private var tempDelay: Int = 0
    private var tempLoop: Boolean = false

    // Keys are delays in seconds; a delay with no key gets no highlight.
    private lateinit var delayOptionMap: Map<Int, TextView>  // Map delay to corresponding view
    // Cleared by the fallback lambda in loadInter; Okay then shows the non-high interstitial id
    // instead of the high one.
    private var loadHigh = true

    override fun getDataBinding(): DialogPrankSettingsBinding =
        DialogPrankSettingsBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // An empty fromType would make event names start with an underscore, so it is set before
        // the first log call.
        fromType = if (fromCustom) {
            "add_sound"
        } else {
            "detail_setting"
        }
        logFirebaseEvent(fromType + "_setting_click")
        setupView()
        loadInter()
        (requireActivity() as MainActivity).loadNative("sound_detail_setting_native_high", binding.frNativeAds) {
            (requireActivity() as MainActivity).loadNative("sound_detail_setting_native", binding.frNativeAds)
        }
    }

    // Requests the high interstitial id; the trailing lambda marks the high id as not loaded and
    // requests the plain id. MainActivity decides when that lambda runs.
    private fun loadInter() {
        (requireActivity() as MainActivity).loadInter("sound_detail_setting_inter_high") {
            loadHigh = false
            (requireActivity() as MainActivity).loadInter("sound_detail_setting_inter")
        }
    }

    private fun setupView() {
        hintTextOffDelayColor =
            ContextCompat.getColor(requireContext(), R.color.hint_custom_delay)
        textOffDelayColor = ContextCompat.getColor(requireContext(), R.color.color_off_text_delay)
        textOnlDelayColor = ContextCompat.getColor(requireContext(), R.color.color_onl_text_delay)
        textOnlCustomDelayColor = ContextCompat.getColor(requireContext(), R.color.color_onl_delay)
        // Built here because it needs binding; highlightDelayUI iterates it, so it must exist
        // before any delay emission or preset click.
        delayOptionMap = mapOf(
            0 to binding.tvOff,
            5 to binding.tv05s,
            15 to binding.tv15s,
            30 to binding.tv30s,
            60 to binding.tv60s,
            120 to binding.tv2m
        )
    }

    override fun addObservers() {
        super.addObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected once per view: restarting on each start would re-emit the saved values over
            // the staged edits.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Collect loop state
                launch {
                    // Each emission overwrites tempLoop, so a re-emission replaces any unsaved
                    // toggle.
                    detailSoundViewModel.isLoop.collect { isLoop ->
                        tempLoop = isLoop
                        binding.ivLoop.setImageResource(
                            if (isLoop) R.drawable.ic_onl else R.drawable.ic_off
                        )
                    }
                }

                // Collect delay state
                launch {
                    // For a custom delay, the fields are filled first and etHours then takes
                    // focus. Its focus listener, installed by setupCustomDelay just above, runs
                    // setupCustomDelayUI, which resets tempDelay to 0. The custom value then
                    // survives only through the text fields, which Okay reads.
                    detailSoundViewModel.delay.collect { (delay, isCustom) ->
                        tempDelay = delay
                        if (isCustom) {
                            setupCustomDelay()
                            setupValueCustom(delay)
                            binding.etHours.requestFocus()
                        } else {
                            highlightDelayUI(delay)
                        }
                    }
                }
            }
        }
    }

    // Splits seconds into clock fields, e.g. 3725 gives 3725/3600 = 1 hour, 125/60 = 2 minutes,
    // 3725%60 = 5 seconds.
    private fun setupValueCustom(delay: Int) {
        val hours = (delay / 3600).toString()
        val minutes = ((delay % 3600) / 60).toString()
        val seconds = (delay % 60).toString()
        binding.etHours.setText(hours)
        binding.etMinutes.setText(minutes)
        binding.etSeconds.setText(seconds)
    }

    override fun addEvent() {
        super.addEvent()
        binding.tvOkay.setOnClickListener {
            logFirebaseEvent(fromType + "_okay")
            // Both branches run the same commit and differ only in the ad id passed to showInter.
            if (loadHigh) {
                (requireActivity() as MainActivity).showInter("sound_detail_setting_inter_high", {
                    // tempDelay is written first as a preset. A valid, focused custom entry then
                    // overwrites it with the custom flag set.
                    detailSoundViewModel.setLoop(tempLoop)
                    detailSoundViewModel.setDelay(tempDelay)
                    // The validity check short-circuits before toInt, which would throw on an
                    // empty or non-numeric field. The focus check means a custom value is saved
                    // only while one of the fields still has focus.
                    if (isCustomDelayValid() && focusTimeText()) {
                        // e.g. 1, 30 and 0 give 3600 + 1800 + 0 = 5400 seconds.
                        val delay = binding.etHours.text.toString().toInt() * 3600 +
                                binding.etMinutes.text.toString().toInt() * 60 +
                                binding.etSeconds.text.toString().toInt()
                        detailSoundViewModel.setDelay(delay, true)
                    }
                    dismiss()
                }, {
                    onPauseSound()
                })
            } else {
                (requireActivity() as MainActivity).showInter("sound_detail_setting_inter", {
                    detailSoundViewModel.setLoop(tempLoop)
                    detailSoundViewModel.setDelay(tempDelay)
                    if (isCustomDelayValid() && focusTimeText()) {
                        val delay = binding.etHours.text.toString().toInt() * 3600 +
                                binding.etMinutes.text.toString().toInt() * 60 +
                                binding.etSeconds.text.toString().toInt()
                        detailSoundViewModel.setDelay(delay, true)
                    }
                    dismiss()
                }, {
                    onPauseSound()
                })
            }
        }

        // Staged loop and delay changes are dropped, because nothing is written to the view model.
        binding.tvCancel.setOnClickListener {
            logFirebaseEvent("${fromType}_cancel")
            dismiss()
        }

        // Only the staged flag and icon change; the view model sees it on Okay.
        binding.llLoop.setOnClickListener {
            tempLoop = !tempLoop
            logFirebaseEvent(fromType + if (tempLoop) "_loop_on" else "_loop_off")
            binding.ivLoop.setImageResource(
                if (tempLoop) R.drawable.ic_onl else R.drawable.ic_off
            )
        }

        // Same as tapping the Off preset: restyles, clears the custom fields' focus and stages 0.
        binding.ivDelay.setOnClickListener {
            logFirebaseEvent("${fromType}_delay")
            updateDelayUI()
            highlightDelayUI(0)
            tempDelay = 0
        }

        // Focusing etHours fires its focus listener, which switches the UI to custom mode before
        // the keyboard is requested.
        binding.ivCustomDelay.setOnClickListener {
            logFirebaseEvent("${fromType}_custome_delay")
            setupCustomDelay()
            binding.etHours.requestFocus()

            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etHours, InputMethodManager.SHOW_IMPLICIT)
        }
        setupDelay()
        setupCustomDelay()
    }

    // Called from addEvent and on each custom delay emission. Each call replaces the listeners and
    // filter arrays rather than adding to them. LengthFilter caps each field at two characters,
    // and InputFilterMinMax gets the same bounds that isCustomDelayValid checks.
    fun setupCustomDelay() {
        setupEditTextListeners()
        // Set filters
        val lengthFilter = InputFilter.LengthFilter(2)
        binding.etHours.filters = arrayOf(InputFilterMinMax(0, 23), lengthFilter)
        binding.etMinutes.filters = arrayOf(InputFilterMinMax(0, 59), lengthFilter)
        binding.etSeconds.filters = arrayOf(InputFilterMinMax(0, 59), lengthFilter)
    }

    // Focus marks custom mode: updateDelayUI clears it whenever a preset is chosen.
    fun focusTimeText(): Boolean {
        return binding.etHours.hasFocus() || binding.etMinutes.hasFocus() || binding.etSeconds.hasFocus()
    }

    // Any of the three fields gaining focus switches the dialog to custom mode; losing focus does
    // nothing here.
    private fun setupEditTextListeners() {
        // When any of the EditText fields gain focus

        binding.etHours.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logFirebaseEvent("add_setting_custome_delay")
                setupCustomDelayUI()
            }
        }
        binding.etMinutes.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logFirebaseEvent("add_setting_custome_delay")
                setupCustomDelayUI()
            }
        }

        binding.etSeconds.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logFirebaseEvent("add_setting_custome_delay")
                setupCustomDelayUI()
            }
        }
    }

    // Custom-mode styling: the preset icon is disabled, the custom fields are lit, and every
    // preset is reset by updateDelayUI(true).
    private fun setupCustomDelayUI() {
        binding.ivDelay.setImageResource(R.drawable.ic_disable)
        binding.ivCustomDelay.setImageResource(R.drawable.ic_able)

        // Set background for EditTexts
        binding.etHours.setBackgroundResource(R.drawable.bg_custom_delay)
        binding.etMinutes.setBackgroundResource(R.drawable.bg_custom_delay)
        binding.etSeconds.setBackgroundResource(R.drawable.bg_custom_delay)

        // Set hint text color
        binding.etHours.setHintTextColor(textOnlCustomDelayColor)
        binding.etMinutes.setHintTextColor(textOnlCustomDelayColor)
        binding.etSeconds.setHintTextColor(textOnlCustomDelayColor)

        // Update UI for delay
        updateDelayUI(true)
        // The staged preset is dropped; Okay takes the custom value from the text fields instead.
        tempDelay = 0
    }


    // Each preset restyles all options, highlights its own and stages its seconds; the order
    // matters because updateDelayUI clears every highlight.
    private fun setupDelay() {
        binding.tvOff.setOnClickListener {
            updateDelayUI()
            highlightDelayUI(0)
            tempDelay = 0
        }
        binding.tv05s.setOnClickListener {
            updateDelayUI()
            highlightDelayUI(5)
            tempDelay = 5
        }
        binding.tv15s.setOnClickListener {
            updateDelayUI()
            highlightDelayUI(15)
            tempDelay = 15
        }
        binding.tv30s.setOnClickListener {
            updateDelayUI()
            highlightDelayUI(30)
            tempDelay = 30
        }
        binding.tv60s.setOnClickListener {
            updateDelayUI()
            highlightDelayUI(60)
            tempDelay = 60
        }
        binding.tv2m.setOnClickListener {
            updateDelayUI()
            highlightDelayUI(120)
            tempDelay = 120
        }
    }

    // Always resets all six presets to the unselected style. With isCustom false it also dims the
    // custom fields, clears their focus and hides the keyboard, so focusTimeText turns false and
    // Okay skips the custom value.
    private fun updateDelayUI(isCustom: Boolean = false) {
        if (!isCustom) {
            binding.ivDelay.setImageResource(R.drawable.ic_able)
            binding.ivCustomDelay.setImageResource(R.drawable.ic_disable)
            binding.etHours.setBackgroundResource(R.drawable.bg_cancel)
            binding.etMinutes.setBackgroundResource(R.drawable.bg_cancel)
            binding.etSeconds.setBackgroundResource(R.drawable.bg_cancel)
            binding.etHours.setHintTextColor(hintTextOffDelayColor)
            binding.etMinutes.setHintTextColor(hintTextOffDelayColor)
            binding.etSeconds.setHintTextColor(hintTextOffDelayColor)
            binding.etHours.clearFocus()
            binding.etMinutes.clearFocus()
            binding.etSeconds.clearFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etHours.windowToken, 0)
            imm.hideSoftInputFromWindow(binding.etMinutes.windowToken, 0)
            imm.hideSoftInputFromWindow(binding.etSeconds.windowToken, 0)
        }

        binding.tvOff.setBackgroundResource(R.drawable.bg_cancel)
        binding.tv05s.setBackgroundResource(R.drawable.bg_cancel)
        binding.tv15s.setBackgroundResource(R.drawable.bg_cancel)
        binding.tv30s.setBackgroundResource(R.drawable.bg_cancel)
        binding.tv60s.setBackgroundResource(R.drawable.bg_cancel)
        binding.tv2m.setBackgroundResource(R.drawable.bg_cancel)

        binding.tvOff.setTextColor(textOffDelayColor)
        binding.tv05s.setTextColor(textOffDelayColor)
        binding.tv15s.setTextColor(textOffDelayColor)
        binding.tv30s.setTextColor(textOffDelayColor)
        binding.tv60s.setTextColor(textOffDelayColor)
        binding.tv2m.setTextColor(textOffDelayColor)
    }

    // Logs the delay and styles only the matching option. It does not clear the others, so callers
    // reset them first with updateDelayUI.
    fun highlightDelayUI(delay: Int) {
        logFirebaseEvent("${fromType}_delay_${delay}")
        delayOptionMap.forEach { (key, view) ->
            if (key == delay) {
                view.setBackgroundResource(R.drawable.bg_add_song)
                view.setTextColor(textOnlDelayColor)
            }
        }
    }


    // An empty field gives null from toIntOrNull and so false, e.g. hours "" with minutes "5" is
    // invalid.
    private fun isCustomDelayValid(): Boolean {
        val hours = binding.etHours.text.toString().toIntOrNull()
        val minutes = binding.etMinutes.text.toString().toIntOrNull()
        val seconds = binding.etSeconds.text.toString().toIntOrNull()

        return hours != null && hours in 0..23 &&
                minutes != null && minutes in 0..59 &&
                seconds != null && seconds in 0..59
    }
}
