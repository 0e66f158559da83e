/*
 * Application entry point, with Hilt generating Hilt_App as its base. onCreate publishes the
 * instance and sets up the app-wide libraries before any activity starts.
 */
package com.example.pranksound

import android.app.Application
import com.example.pranksound.ui.component.prankvideo.exo.ExoDataSourceManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.HiltAndroidApp
import zlc.season.rxdownload4.RxDownload

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        // instance stays null until onCreate runs, hence the nullable type.
        instance = this
        // Hawk 2.0.1 reads stored lists through a TypeToken over a type variable, which Gson 2.10+
        // refuses unless this is set: without it every stored list reads back as absent.
        System.setProperty("gson.allowCapturingTypeVariables", "true")
        // Must be built before any SharePreferenceExt access, since every property there reads or
        // writes through Hawk.
        Hawk.init(this).build()
        FirebaseRemoteConfig.init(this)
        RxDownload.init(this)
        RemoteConfigManager.init()
        ExoDataSourceManager.getInstance(this)
    }

    companion object {
        var instance: App? = null
    }
}
