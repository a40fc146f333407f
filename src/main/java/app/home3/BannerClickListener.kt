package app.home3

/**
 * Told when the user taps a playing top banner, before the banner's destination opens.
 */
interface BannerClickListener {
    fun onBannerClick()
}
