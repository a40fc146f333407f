package paging.adapter

/**
 * type defaults to 0 and may be null. equals and hashCode use only type.
 */
data class PagingFailure @JvmOverloads constructor(
    val type: Int? = 0
) : PagingStatus() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingFailure) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String = "PagingStatusFailure(type=$type)"
}
