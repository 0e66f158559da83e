/*
 * Builds dialogs from a view binding, then sizes and places them when shown. onCreate drops the
 * title bar and applies the cancel setting. onCreateView inflates through getDataBinding and keeps
 * the binding. onViewCreated runs initView, addObservers and addEvent in that order, and onStart
 * sizes the window. binding is lateinit, so reading it before onCreateView throws.
 */
package com.example.plant.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * widthRatio is the share of the screen width the dialog takes; cancelable lets Back and a tap
 * outside close it (dialogs with their own close buttons keep the default false).
 */
abstract class BaseDialogFragment<T : ViewBinding>(
    private val widthRatio: Float = 0.9f,
    private val cancelable: Boolean = false,
    private val gravity: Int = Gravity.CENTER
) : DialogFragment() {
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created for STYLE_NO_TITLE to take effect; theme
        // passes the current theme through unchanged.
        setStyle(STYLE_NO_TITLE, theme)
        isCancelable = cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getDataBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addObservers()
        addEvent()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the window exists only once the dialog is created; when dialog
        // or its window is null nothing is set.
        dialog?.window?.apply {
            // Transparent, so the layout's own background (and its corners) is what shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is a share of the screen: 1080 px at the default 0.9 gives 972 px, and the
            // height fits the content.
            setLayout(
                (resources.displayMetrics.widthPixels * widthRatio).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(gravity)
        }
    }

    abstract fun getDataBinding(): T
    open fun initView() {}
    open fun addObservers() {}
    open fun addEvent() {}
}
