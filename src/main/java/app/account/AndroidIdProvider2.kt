/*
 * Reads the device's ANDROID_ID from secure settings through the application's content resolver on
 * every access.
 */
package app.account

import android.app.Application
import android.content.Context
import android.provider.Settings

class AndroidIdProvider2(context: Application) : AndroidIdProvider {
    val context: Context = context

    override val androidId: String?
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
