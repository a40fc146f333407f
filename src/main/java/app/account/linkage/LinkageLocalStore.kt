package app.account.linkage

import com.quamenix.data.account.entity.AccountLinkageResult

/**
 * In-memory only; starts unlinked with no result.
 */
class LinkageLocalStore {
    var isLinked: Boolean = false
    var linkageResult: AccountLinkageResult? = null
}
