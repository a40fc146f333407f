/*
 * Paging metadata that Gson fills from the count, total, offset and limit keys. The fields are
 * private and exposed through getters only. Any key missing from the JSON leaves its field null.
 */
package app.data

import com.google.gson.annotations.SerializedName

class Pagination {

    @SerializedName("count")
    private var count: Int? = null

    @SerializedName("total")
    private var total: Int? = null

    @SerializedName("offset")
    private var offset: Int? = null

    @SerializedName("limit")
    private var limit: Int? = null

    fun getCount(): Int? {
        return count
    }

    fun getLimit(): Int? {
        return limit
    }

    fun getOffset(): Int? {
        return offset
    }

    fun getTotal(): Int? {
        return total
    }
}
