/*
 * Resolves string resources, plain or formatted with arguments, through a locale-wrapped context
 * built from the application.
 */
package app.account.presenter

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import app.config.LocaleHelper
import java.lang.ref.WeakReference

class ResourceStringProvider(private val application: Application) : StringResources {

    private var contextRef: WeakReference<Context>? = null

    override fun format(@StringRes resId: Int, vararg args: Any): String {
        return getContext()
            .getString(resId, *args)
    }

    override fun getString(@StringRes resId: Int): String {
        return getContext()
            .getString(resId)
    }

    /**
     * The wrapped context is held weakly and rebuilt on first use or after it is collected, so
     * each lookup gets a live context without keeping one alive.
     */
    private fun getContext(): Context {
        var ctx = contextRef?.get()
        if (ctx == null) {
            ctx = LocaleHelper.wrapContext(application)
            contextRef = WeakReference(ctx)
        }
        return ctx
    }
}
