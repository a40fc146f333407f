package com.dorritor.ja.catalogue.view.mobile.deeplink

/** DeepLinkActivity's default remote config (for a failed fetch), under the name the AppsFlyer callback imports. */
typealias DefaultRemoteConfig = DeepLinkActivity.DefaultRemoteConfig

/**
 * DeepLinkActivity's handler of an AppsFlyer deep link to a store-mode POC store, under the name
 * the AppsFlyer callback (CallbackRouter.onDeepLinking) imports.
 */
typealias PocStoreDeepLinkHandler = DeepLinkActivity.DeepLinkResultCallbackHandler
