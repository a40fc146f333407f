package com.dorritor.ja.catalogue

import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The application under Robolectric, which picks this class for App because of its name. Android
 * creates the content providers that the manifest declares (Firebase's init provider among them)
 * before the application's onCreate; Robolectric does not, so this does it first. Android also
 * binds the app's own services when a library binds them (Firebase's session lifecycle service);
 * Robolectric hands out no binder unless one is registered, so this registers theirs. Each test's
 * app stands for a new process: what an earlier test's app left in the libraries' static state
 * (Firebase apps and Remote Config caches, androidx.startup's initializers, the process lifecycle,
 * Material's snackbar queue) is reset first. An earlier test's snackbar would otherwise stay the
 * queue's current one, as the paused clock never lets it time out, and a new snackbar would wait
 * behind it, held only weakly, so that a garbage collection could drop it unshown.
 */
open class TestApp : App() {
    override fun onCreate() {
        // Firebase Sessions reads the package info on its own thread, which throws once Robolectric
        // has reset the package manager for the next test class; with no default handler,
        // Crashlytics' handler ends the test JVM. Such errors are printed instead.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught on ${thread.name}: $error") }
        FirebaseApp.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        val processLifecycle = ProcessLifecycleOwner.get()
        for (counter in listOf("startedCounter", "resumedCounter")) {
            ProcessLifecycleOwner::class.java.getDeclaredField(counter).apply { isAccessible = true }.setInt(processLifecycle, 0)
        }
        for (flag in listOf("pauseSent", "stopSent")) {
            ProcessLifecycleOwner::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(processLifecycle, true)
        }
        (processLifecycle.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES).services
            ?.filter { it.name == "com.google.firebase.sessions.SessionLifecycleService" }
            ?.forEach { info ->
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>).create().get()
                val intent = Intent().setComponent(ComponentName(packageName, info.name))
                shadowOf(this).setComponentNameAndServiceForBindService(intent.component, service.onBind(intent))
            }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
            ?.filter { it.processName == null || it.processName == packageName }
            ?.forEach { info ->
                (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider)
                    .attachInfo(this, info)
            }
        super.onCreate()
    }
}
