// Stand-in for Firebase Remote Config's settings (firebase-config is not served here).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public static final class Builder {
        /** Accepted for the caller; reading a local file does not time out. */
        public Builder setFetchTimeoutInSeconds(long seconds) {
            return this;
        }

        /** Accepted for the caller; every fetch reads the file again. */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
