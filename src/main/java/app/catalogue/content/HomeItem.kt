/*
 * A home item pairs one layout data with any number of destinations and two integer ids. The
 * secondary constructors build it from a single destination or from none.
 */
package app.catalogue.content

data class HomeItem(
    val layoutData: CmsLayoutData,
    val destinations: List<Destination>,
    val itemsId: Int,
    val contentId: Int,
) {
    /**
     * Wraps the single destination in a one-element list.
     */
    constructor(
        layoutData: CmsLayoutData,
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
     * Leaves destinations as an empty list.
     */
    constructor(
        layoutData: CmsLayoutData,
        itemsId: Int,
        contentId: Int,
    ) : this(
        layoutData = layoutData,
        destinations = emptyList(),
        itemsId = itemsId,
        contentId = contentId,
    )

    /** The same item (destinations and ids) showing [layoutData] instead. */
    fun withLayoutData(layoutData: CmsLayoutData): HomeItem = copy(layoutData = layoutData)
}
