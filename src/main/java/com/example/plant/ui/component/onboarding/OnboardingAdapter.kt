/*
 * Adapter over the onboarding pages that builds every holder with the same context and the same
 * two lambdas. setOBFragmentData replaces the whole list and triggers a full rebind. getItemAt and
 * getNormalPageIndex index straight into the current list, so their positions must be in range.
 * getNormalPageIndex converts an adapter position into a count of NORMAL pages, so ad pages do not
 * advance it.
 */
package com.example.plant.ui.component.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.pranksound.databinding.ItemPreviewOnboardingBinding
import com.example.pranksound.ui.component.onboarding.ObFragmentData
import com.example.pranksound.ui.component.onboarding.ObPageType

class OnboardingAdapter(
    private val context: Context,
    private val callback: (ItemPreviewOnboardingBinding, position: Int) -> Unit,
    private val onNextFromAdClick: () -> Unit
) : RecyclerView.Adapter<OnBoardingViewHolder>() {
    /**
     * getAllItems returns this same mutable instance, so a caller's reference changes on the next
     * setOBFragmentData.
     */
    private val fragmentDataList = mutableListOf<ObFragmentData>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnBoardingViewHolder {
        // The parent supplies layout params, but attachToParent is false because RecyclerView
        // attaches the view itself.
        val binding = ItemPreviewOnboardingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OnBoardingViewHolder(binding, context, callback, onNextFromAdClick)
    }

    override fun onBindViewHolder(
        holder: OnBoardingViewHolder,
        position: Int
    ) {
        val data = fragmentDataList[position]
        holder.loadData(data, position)
    }

    override fun getItemCount(): Int = fragmentDataList.size

    /**
     * The elements are copied in, so later changes to the argument list do not reach the adapter.
     * notifyDataSetChanged rebinds every row without item animations.
     */
    fun setOBFragmentData(list: List<ObFragmentData>) {
        fragmentDataList.clear()
        fragmentDataList.addAll(list)
        notifyDataSetChanged()
    }

    fun getItemAt(position: Int): ObFragmentData {
        return fragmentDataList[position]
    }

    fun getAllItems(): List<ObFragmentData> = fragmentDataList

    // Index among the NORMAL pages up to and including position; -1 if there is none
    fun getNormalPageIndex(position: Int): Int {
        var normalIndex = -1
        // Example with types [NORMAL, ADS, NORMAL]: position 0 gives 0, position 1 gives 0 because
        // the ad page shares the preceding index, and position 2 gives 1. If an ADS page is first,
        // position 0 gives -1.
        for (i in 0..position) {
            if (getItemAt(i).type == ObPageType.NORMAL) {
                normalIndex++
            }
        }
        return normalIndex
    }
}
