/*
 * Replaces the fragment in a container, from an activity or from a fragment. Every entry point
 * ends in the private FragmentManager.replace, which swaps the fragment, may record a back-stack
 * entry and then commits. The fragment forms pick the manager by addToBackStack: when it is true,
 * containerId must be in the activity's layout, and otherwise in parent's view.
 */
package com.example.pranksound.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Replaces the activity's container. */
fun replaceFragment(
    activity: FragmentActivity,
    @IdRes containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    allowStateLoss: Boolean = false
) {
    activity.supportFragmentManager.replace(containerId, fragment, addToBackStack, allowStateLoss)
}

/**
 * A screen that stays inside parent (addToBackStack false) goes into parent's own container
 * through its child manager; a screen added to the back stack is a full-screen step and goes
 * into the activity's container, whose back stack the screens pop.
 */
fun replaceFragment(
    parent: Fragment,
    @IdRes containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    allowStateLoss: Boolean = false
) {
    val manager = if (addToBackStack) {
        parent.requireActivity().supportFragmentManager
    } else {
        parent.childFragmentManager
    }
    manager.replace(containerId, fragment, addToBackStack, allowStateLoss)
}

// Same JVM signature as the form above, hence its own JVM name.
@JvmName("replaceFragmentFrom")
fun Fragment.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    allowStateLoss: Boolean = false
) {
    replaceFragment(this, containerId, fragment, addToBackStack, allowStateLoss)
}

private fun FragmentManager.replace(
    containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean,
    allowStateLoss: Boolean
) {
    // replace removes whatever fragments sit in containerId and adds fragment there.
    val transaction = beginTransaction().replace(containerId, fragment)
    // An unnamed entry, so Back undoes just this replace and brings back the previous fragment.
    if (addToBackStack) transaction.addToBackStack(null)
    // commit throws IllegalStateException once the activity's state is saved;
    // commitAllowingStateLoss goes ahead, but the change can be lost if the activity is restored.
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
