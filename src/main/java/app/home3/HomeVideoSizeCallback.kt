package app.home3

/**
 * What the home banner pager tells about its videos: a playback failure (onAction) and the size of
 * the first video (onPageChanged with width and height).
 */
typealias HomeVideoSizeCallback = BannerCallback
