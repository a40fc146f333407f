package app.di

import com.google.android.gms.tasks.Tasks

class RemoteConfigFactory : vp.b_2 {
    override fun get(): Any {
        val firebaseRemoteConfig: ti.e_2 = zf.e_2.d().b(ti.i_2::class.java).a("firebase")
        val firebaseRemoteConfigSettingsBuilder: ti.f_2.a_2 = ti.f_2.a_2()
        // The builder value is 900; no unit is given here.
        firebaseRemoteConfigSettingsBuilder.a(900L)
        val firebaseRemoteConfigSettings: ti.f_2 = ti.f_2(firebaseRemoteConfigSettingsBuilder)
        val callable: sh.h0_2 =
            sh.h0_2(3, firebaseRemoteConfig, firebaseRemoteConfigSettings)
        // Tasks.call runs the callable on that executor and returns at once, so the instance is
        // returned before the settings task finishes.
        Tasks.call(firebaseRemoteConfig.b, callable)
        return firebaseRemoteConfig
    }

    object InstanceHolder {
        @JvmField
        val instance = RemoteConfigFactory()
    }
}
