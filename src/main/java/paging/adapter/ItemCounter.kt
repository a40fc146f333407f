package paging.adapter

interface ItemCounter {
    /**
     * A val in an interface may be a computed getter, re-evaluated on each read.
     */
    val itemCount: Int
}
