package app.catalogue.content

import androidx.fragment.app.p_2

data class HomeItem(
    val layoutData: p_2,
    val destinations: List<Destination>,
    val itemsId: Int,
    val contentId: Int,
) {
    /**
     * Single-destination form; the destination is wrapped in a one-element list.
     */
    constructor(
        layoutData: p_2,
        destination: Destination,
        itemsId: Int,
        contentId: Int,
    ) : this(
        layoutData = layoutData,
        destinations = listOf(destination),
        itemsId = itemsId,
        contentId = contentId,
    )

    /**
     * Form with no destination; destinations becomes an empty list, never null.
     */
    constructor(
        layoutData: p_2,
        itemsId: Int,
        contentId: Int,
    ) : this(
        layoutData = layoutData,
        destinations = emptyList(),
        itemsId = itemsId,
        contentId = contentId,
    )

    /** The same item (destinations and ids) showing [layoutData] instead. */
    fun withLayoutData(layoutData: p_2): HomeItem = copy(layoutData = layoutData)
}
