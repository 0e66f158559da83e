/*
 * Builds screens from a view binding: onCreateView inflates through getDataBinding and keeps the
 * result. onViewCreated then runs initView, initData, addObservers and addEvent in that order.
 * Subclasses must supply only getDataBinding; the four hooks do nothing unless overridden.
 */
package com.example.plant.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    // Kept until the fragment is destroyed, so onDestroy overrides can still reach the views.
    lateinit var binding: T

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
        // initView creates the adapters that initData, the observers and the events use, so it
        // runs first.
        initView()
        initData()
        addObservers()
        addEvent()
    }

    abstract fun getDataBinding(): T
    open fun initView() {}
    open fun initData() {}
    open fun addObservers() {}
    open fun addEvent() {}
}
