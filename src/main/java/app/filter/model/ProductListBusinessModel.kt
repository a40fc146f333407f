package app.filter.model

data class ProductListBusinessModel(

    val unfilteredItems: List<Item>,

    val totalCount: Int?,

    val title: String? = null,

    val aggregations: ProductAggregations2?,

    val relaxedQueries: List<String>? = null,

    val relaxedQueryItems: List<QueryRelaxationItemData>? = null
) {
    /** The search mappers' form: the total count under the name of the answer's pagination. */
    constructor(
        unfilteredItems: List<Item>,
        total: Int?,
        aggregations: ProductAggregations2?,
        relaxedQueries: List<String>?,
        relaxedQueryItems: List<QueryRelaxationItemData>?
    ) : this(unfilteredItems, total, null, aggregations, relaxedQueries, relaxedQueryItems)

    /**
     * Same list as unfilteredItems; no filtering is applied here.
     */
    val items: List<Item> = unfilteredItems

    /** The loaded products (items), under the name that the paging of searches reads. */
    val products: List<Item> get() = items

    /**
     * Computed again on every read: keeps items with a non-empty name and a currency, then removes
     * duplicates, keeping the first.
     */
    val distinctNamedItems: List<Item>
        get() = items.filter { it.name.isNullOrEmpty().not() && it.currency != null }.distinct()

    /** The same list as distinctNamedItems, for the callers that ask for it as a call. */
    fun distinctNamedItems(): List<Item> = distinctNamedItems

    // Only the count, the title and the unfiltered items take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductListBusinessModel) {
            return false
        }
        if (totalCount != other.totalCount) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (unfilteredItems != other.unfilteredItems) {
            return false
        }
        return true
    }

    /**
     * Uses the same three fields as equals, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = totalCount?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + unfilteredItems.hashCode()
        return result
    }
}
