package app.platform

import android.app.Application
import android.content.Context

/** Holds the application, for the objects that need its context outside an activity. */
class ApplicationHolder(val application: Application) {

    /** The application's context. */
    val context: Context
        get() = application.applicationContext
}
