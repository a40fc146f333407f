package routing

import android.net.Uri
import app.config.DeepLinkRouter2
import app.config.ScreenId

/** Whether the link is the affiliate entry point on the brand's host ("/{country}/api/affiliates"). */
internal fun Uri.isAffiliateUri(): Boolean = DeepLinkRouter2.affiliateMatcher.match(this) == ScreenId.AFFILIATE.id

/** Whether DeepLinkRouter2 routes the link to [screenId] (https links by path, app-scheme links by host). */
internal fun Uri.matchesId(screenId: ScreenId): Boolean = DeepLinkRouter2.matchRoute(this) == screenId.id
