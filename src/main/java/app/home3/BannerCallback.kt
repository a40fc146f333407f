/*
 * Declares the listener a banner uses to report its action and each page change, with the current
 * page and total count.
 */
package app.home3

interface BannerCallback {
    fun onAction()
    fun onPageChanged(currentPage: Int, totalPages: Int)
}
