package app.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import com.google.gson.Gson
import com.quamenix.data.MyObjectBox
import io.objectbox.BoxStore

/**
 * What the local data sources are built from: the app's ObjectBox store (opened on first use, one per
 * factory, so the factory is kept as a single instance), the default shared preferences, the assets and
 * the Gson that local JSON is read and written with.
 */
class LocalFactory(private val application: Application, val gson: Gson) {

    val boxStore: BoxStore by lazy {
        MyObjectBox.builder().androidContext(application).build()
    }

    /** The app's default preferences file, "<package>_preferences". */
    val preferences: SharedPreferences
        get() = application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)

    /** The same Gson, under the name that the file stores use. */
    val jsonMapper: Gson
        get() = gson

    val assetManager: AssetManager
        get() = application.assets
}
