/*
 * On an error, blanks and hides every banner the view model already holds, without removing any,
 * then logs the error.
 */
package app.home4

import kotlin.jvm.internal.Lambda
import logging.Logger

class BannerResetErrorHandler(val viewModel: MembershipViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.banners.forEach { banner ->
            banner.image.set("")
            banner.url.set("")
            banner.visible.set(false)
        }
        Logger.instance.error("error: ${e.message}", e)
    }
}
