package com.dorritor.ja.catalogue

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The application under Robolectric, which picks this class for App because of its name. Android
 * creates the content providers that the manifest declares (Firebase's init provider among them)
 * before the application's onCreate; Robolectric does not, so this does it first.
 */
class TestApp : App() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
            ?.filter { it.processName == null || it.processName == packageName }
            ?.forEach { info ->
                (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider)
                    .attachInfo(this, info)
            }
        super.onCreate()
    }
}
