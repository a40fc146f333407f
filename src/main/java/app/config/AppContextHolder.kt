/*
 * Holds the application's context and exposes it typed as a plain Context.
 */
package app.config

import android.app.Application
import android.content.Context

class AppContextHolder(context: Application) {
    val context: Context = context
}
