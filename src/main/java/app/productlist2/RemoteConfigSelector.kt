package app.productlist2

import app.startup.AppConfig

/**
 * Reads from the remote config whether the L3 category banners are shown on product lists.
 */
object RemoteConfigSelector : (AppConfig) -> Boolean {
    override fun invoke(config: AppConfig): Boolean = config.l3BannerEnabled
}
