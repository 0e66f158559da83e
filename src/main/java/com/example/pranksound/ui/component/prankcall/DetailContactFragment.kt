/*
 * Shows one prank-call contact and starts a fake audio or video call after an optional delay. The
 * contact arrives through LiveData on the activity-scoped MainViewModel, and handleContactResult
 * fills the avatar, name and phone. It also enables the audio or video button only when that
 * contact's matching link is non-empty. showPopup lets the user pick a delay into timer. Tapping
 * an enabled button runs countdown, which shows a non-cancelable dialog, ticks each second and
 * then calls sendIdListener with false for audio or true for video. After a finished countdown,
 * each later onResume bumps a counter in shared preferences.
 */
package com.example.pranksound.ui.component.prankcall

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.example.pranksound.data.dto.rate.RateResponse
import com.example.pranksound.databinding.FragmentDetailPrankCallBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.UtilsJava
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class DetailContactFragment : Hilt_DetailContactFragment<FragmentDetailPrankCallBinding>() {
    /**
     * activityViewModels shares the hosting activity's ViewModel, so this screen shows whichever
     * contact the activity last posted.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Must be assigned through setSendItemListener or instance before an enabled call button is
     * tapped; reading an unassigned lateinit property throws.
     */
    lateinit var sendIdListener: SendCallContactListener
    /**
     * Countdown length in seconds, 0 by default; only the popup options change it, to 0, 3, 5, 10
     * or 15, and countdown reads it each time a call button is tapped.
     */
    private var timer = 0
    /**
     * Set to true whenever a delay is chosen and to false when a countdown finishes.
     */
    private var firstPlay = true
    /**
     * Becomes true when a countdown finishes, and this class never sets it back, so every later
     * onResume counts toward the rating counter.
     */
    private var checkRate = false
    private var instance: DetailContactFragment? = null

    override fun getDataBinding(): FragmentDetailPrankCallBinding {
        return FragmentDetailPrankCallBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        super.addObservers()
        observe(this, mainViewModel.contactLiveData, this::handleContactResult)

    }

    override fun initView() {
        super.initView()
        binding.llTime.setOnClickListener {
            showPopup()

        }
        // Shows the current delay, so a fresh screen reads "0s".
        binding.tvTime.text = "${timer}s"
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()
        if (checkRate) {
            // The "!!" throws if the fragment has no context, but onResume only runs while it is
            // attached.
            val prefs = context!!.getSharedPreferences("prox", Context.MODE_PRIVATE)
            var rate = prefs.getInt("rate_prank_call", 0) + 1

            prefs.edit().putInt("rate_prank_call", rate).apply()

            // Every second resume triggers the read: a stored 1 becomes 2 and is read, then 3 is
            // skipped.
            if (rate % 2 == 0) {
                // A failed read is swallowed, so resuming the screen carries on either way.
                try {
                    Hawk.get<RateResponse>("rate_config")
                } catch (e: Exception) {

                }
            }
        }
    }

    fun handleContactResult(contact: PrankCallContact) {
        // The logo shows while loading and again on failure, and the image is requested at 200 by
        // 200 pixels.
        Glide.with(requireContext())
            .load(contact.avatar)
            .placeholder(R.drawable.logoapp)
            .override(200, 200)
            .error(R.drawable.logoapp)
            .into(binding.ivAvatar)
        binding.tvName.text = contact.title
        binding.tvTitle.text = contact.title
        binding.tvNumberPhone.text = contact.phone

        // Without an audio link the button is greyed out and this branch attaches no click
        // listener, so tapping it does nothing for a contact loaded this way.
        if (UtilsJava.isNullOrEmpty(contact.linkAudio)) {
            binding.tvAudioCall.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_unsellect
                )
            )
            // isnull
            binding.ivAudioCall.setImageResource(R.drawable.ic_audio_call)
        } else {
            binding.tvAudioCall.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_sellected
                )
            )
            //  nonnull
            binding.ivAudioCall.setImageResource(R.drawable.ic_audio_call_sellected)
            // The call starts only after the countdown finishes; false tells the listener it is an
            // audio call.
            binding.llAudioCall.setOnClickListener {
                countdown {
                    sendIdListener.sendCallContactPrank(false)
                }
            }
        }

        if (UtilsJava.isNullOrEmpty(contact.linkVideo)) {
            binding.tvVideoCall.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_unsellect
                )
            )
            // isnull
            binding.ivVideoCall.setImageResource(R.drawable.ic_video_call)
        } else {
            binding.tvVideoCall.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_sellected
                )
            )
            // nonnull
            binding.ivVideoCall.setImageResource(R.drawable.ic_video_call_sellected)

            // Same flow as audio, but true marks a video call.
            binding.llVideoCall.setOnClickListener {

                countdown {
                    sendIdListener.sendCallContactPrank(true)
                }
            }
        }
    }

    /**
     * Keeps a fragment in this object's own field and reassigns its listener on every call. On the
     * first call the returned fragment is a new object, not the receiver.
     */
    fun instance(
        sendIdListener: SendCallContactListener,
    ): DetailContactFragment {
        if (instance == null) {
            instance = DetailContactFragment()
        }
        instance?.setSendItemListener(sendIdListener)
        return instance!!
    }

    fun setSendItemListener(sendIdListener: SendCallContactListener) {
        this.sendIdListener = sendIdListener
    }

    interface SendCallContactListener {
        fun sendCallContactPrank(checkVideo: Boolean)
    }

    /**
     * The popup is inflated anew on each tap; passing true makes it focusable.
     */
    private fun showPopup() {
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_timer, null)
        // access the views
        val none = popupView.findViewById<TextView>(R.id.tvNone)
        val three = popupView.findViewById<TextView>(R.id.tv3s)
        val five = popupView.findViewById<TextView>(R.id.tv5s)
        val ten = popupView.findViewById<TextView>(R.id.tv10s)
        val fifteen = popupView.findViewById<TextView>(R.id.tv15s)

        val popupWindow: PopupWindow = PopupWindow(
            popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        // some other visual settings for popup window
        popupWindow.setElevation(10.0f)

        // Anchors the popup under the time row with zero offset.
        PopupWindowCompat.showAsDropDown(popupWindow, binding.llTime, 0, 0, Gravity.CENTER)
        PopupWindowCompat.setWindowLayoutType(popupWindow, 1024)

        // click none
        none.setOnClickListener(View.OnClickListener {
            // Every option does the same three steps: store the delay, reset firstPlay and relabel
            // the row, then close the popup.
            timer = 0
            firstPlay = true
            binding.tvTime.text = "${timer}s"
            // dismissing the popup just by calling
            // dismiss() method simple isn't it
            popupWindow.dismiss()
        })

        // click 3s
        three.setOnClickListener(View.OnClickListener {
            timer = 3
            firstPlay = true
            binding.tvTime.text = "${timer}s"

            // dismissing the popup just by calling
            // dismiss() method simple isn't it
            popupWindow.dismiss()
        })

        // click 5s
        five.setOnClickListener(View.OnClickListener {
            timer = 5
            firstPlay = true
            binding.tvTime.text = "${timer}s"

            // dismissing the popup just by calling
            // dismiss() method simple isn't it
            popupWindow.dismiss()
        })
        // click 10s
        ten.setOnClickListener(View.OnClickListener {
            timer = 10
            firstPlay = true
            binding.tvTime.text = "${timer}s"

            // dismissing the popup just by calling
            // dismiss() method simple isn't it
            popupWindow.dismiss()
        })
        // click 15s
        fifteen.setOnClickListener(View.OnClickListener {
            timer = 15
            firstPlay = true
            binding.tvTime.text = "${timer}s"

            // dismissing the popup just by calling
            // dismiss() method simple isn't it
            popupWindow.dismiss()
        })
    }

    private fun countdown(myCallback: () -> Unit) {
        val dialog = Dialog(requireContext(), R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses cannot close the dialog; only onFinish dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_countdown_duration)
        val tvTimeCountDown: TextView = dialog.findViewById(R.id.tvTimeCountDown)

        dialog.show()
        // The length is the chosen timer field in seconds;
        // e.g. 5 gives 5000 ms with a tick every 1000 ms, and 0 finishes without counting.
        val countDownTimer = object : CountDownTimer(timer * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                (activity as MainActivity).runOnUiThread(Runnable {
                    binding.tvCountdown.toVisible()
                    // Integer division truncates, so 4999 ms left shows as 4.
                    val secondsLeft = millisUntilFinished / 1000
                    tvTimeCountDown.text = "" + secondsLeft
                    binding.tvCountdown.text = String.format(getString(R.string.countdown), secondsLeft)
                })
            }

            override fun onFinish() {
                (activity as MainActivity).runOnUiThread(Runnable {

                    firstPlay = false
                    binding.tvCountdown.toGone()
                    dialog.dismiss()
                })
                // Set before the callback, so the resume that follows the call counts toward the
                // rating counter.
                checkRate = true
                // Runs even with a delay of 0, as soon as the timer reports finished.
                myCallback.invoke()
            }
        }
        countDownTimer.start()
    }
}
