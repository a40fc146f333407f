package app.account.linkage

import com.quamenix.data.account.entity.AccountLinkageResult

/**
 * In-memory only; starts unlinked with no result.
 */
class LinkageLocalStore {
    var isLinked: Boolean = false
    var linkageResult: AccountLinkageResult? = null

    /** The stored linkage result, under the name that DataCleaner uses. */
    var linkageData: AccountLinkageResult?
        get() = linkageResult
        set(value) {
            linkageResult = value
        }

    /** Whether the account is linked, under the name that DataCleaner uses. */
    var linked: Boolean
        get() = isLinked
        @JvmName("setLinkedValue")
        set(value) {
            isLinked = value
        }
}
