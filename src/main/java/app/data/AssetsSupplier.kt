/*
 * Supplies the application's AssetManager as a no-argument function, reading it from the
 * application context on each call.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.res.AssetManager

class AssetsSupplier(
    application: Application
) : () -> AssetManager {

    private val context: Context = application

    override operator fun invoke(): AssetManager {
        return context.assets
    }
}
