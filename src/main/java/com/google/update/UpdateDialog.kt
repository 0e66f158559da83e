/*
 * Shows the update prompt. showDialog stores the config, blocks dismissal and shows the fragment.
 * onCreateView then fills the texts from that config and sends a tap on the button to
 * PushUpdateConfig.linkToStore with the new package name.
 */
package com.google.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.proxglobal.proxads.R

/**
 * The required-update prompt: it cannot be dismissed, and its button opens the store.
 */
class UpdateDialog(private val iconAppId: Int, private val appName: String) : DialogFragment() {
    /**
     * Null until showDialog runs, so the texts come from a config only when the dialog is opened
     * through showDialog.
     */
    private var configUpdateVersion: ConfigUpdateVersion? = null

    fun showDialog(fragmentManager: FragmentManager, configUpdateVersion: ConfigUpdateVersion) {
        this.configUpdateVersion = configUpdateVersion
        isCancelable = false
        show(fragmentManager, "UpdateDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_remote_update, container, false).apply {
        // Null config fields leave their text views empty.
        findViewById<TextView>(R.id.bru_title).text = configUpdateVersion?.title
        findViewById<TextView>(R.id.bru_version_name).text = configUpdateVersion?.versionName
        findViewById<TextView>(R.id.bru_message).text = configUpdateVersion?.message
        // iconAppId is a drawable resource, set as the icon's background rather than its image
        // source.
        findViewById<ImageView>(R.id.bru_icon).setBackgroundResource(iconAppId)
        findViewById<TextView>(R.id.bru_app_title).text = appName
        findViewById<Button>(R.id.bru_update).setOnClickListener {
            // An absent config or package sends an empty package name.
            PushUpdateConfig.getInstance()
                .linkToStore(requireActivity(), configUpdateVersion?.newPackage.orEmpty())
        }
    }
}
