package app.account2

import app.navigation.Navigator
import io.reactivex.rxjava3.subjects.Subject

/** Passes [value] on to the subject's subscribers (the account menu's one-shot events). */
internal fun <T : Any> Subject<T>.emit(value: T) = onNext(value)

/**
 * Opens [url] in the in-app web view with [title], as a plain (not modal) page; the gift card
 * balance page opens this way. The web view's own menu is not switched here: [isEnableMenu] is
 * the caller's wish, and the web view screen decides.
 */
@Suppress("UNUSED_PARAMETER")
internal fun Navigator.openWebViewSimple(url: String?, title: String, isEnableMenu: Boolean) =
    openWebView(url, title)
