/*
 * A layout holding media items plus a mutable adapter and an attach flag, both of which count
 * toward equality.
 */
package app.catalogue.content

import com.xwray.groupie.GroupAdapter as SectionAdapter

data class SingleMediaListData(
    val items: List<SingleMediaData>? = null,
    var adapter: SectionAdapter<*>? = null,
    var isAttachedToWindow: Boolean = false
): CmsLayoutData()
