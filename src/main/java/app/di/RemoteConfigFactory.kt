package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigFactory : dagger.internal.Factory<Any> {
    override fun get(): Any {
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val firebaseRemoteConfigSettingsBuilder: FirebaseRemoteConfigSettings.Builder = FirebaseRemoteConfigSettings.Builder()
        // 900 seconds between fetches.
        firebaseRemoteConfigSettingsBuilder.setMinimumFetchIntervalInSeconds(900L)
        val firebaseRemoteConfigSettings: FirebaseRemoteConfigSettings = firebaseRemoteConfigSettingsBuilder.build()
        // The settings are applied on the instance's executor and this returns at once, so the
        // instance is returned before the settings task finishes.
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)
        return firebaseRemoteConfig
    }

    object InstanceHolder {
        @JvmField
        val instance = RemoteConfigFactory()
    }
}
