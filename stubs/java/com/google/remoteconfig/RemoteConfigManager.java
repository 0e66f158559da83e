// Stand-in for the maker's remote-config wrapper (com.google.remoteconfig.RemoteConfigManager): it
// hands on the one FirebaseRemoteConfig (itself a stand-in reading a local file).
package com.google.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
