/*
 * Share data holding a URL that may be null, with or without a title.
 */
package app.account.presenter

sealed class ShareContent(open val shareUrl: String?) {
    data class WithTitle(val title: String, override val shareUrl: String?) : ShareContent(shareUrl)
    data class WithoutTitle(override val shareUrl: String?) : ShareContent(shareUrl)
}
