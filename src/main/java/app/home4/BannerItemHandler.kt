package app.home4

/**
 * The handler kept for the banner at one index of MembershipViewModel.banners: it shows or hides
 * that banner (for example when its image loads or fails) and keeps hasBanners in step.
 */
typealias BannerItemHandler = BannerToggleHandler
