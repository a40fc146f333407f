/*
 * Groups an icon and a bubble with a page and an optional cxPageName.
 */
package app.iq.config

import com.quamenix.data.iq.entity.Bubble
import com.quamenix.data.iq.entity.Icon

data class LanleRioBusinessModel(
        val icon: Icon,
        val bubble: Bubble,
        val page: String,
        val cxPageName: String?
)
