package app.account.linkage

import android.util.Log
import com.quamenix.data.account.entity.AccountLinkageResult
import io.reactivex.rxjava3.functions.Action

/**
 * Writes linkage state to the store when run is invoked.
 */
class LinkageLocalUpdate(
    private val keepUid: Boolean,
    private val local: LinkageLocalStore,
    private val linked: Boolean,
    private val linkageResult: AccountLinkageResult?) : Action{
    override fun run() {
        Log.d("LinkageLocal", "pre likage data : ${keepUid} : ${local.linkageResult}")

        local.isLinked = linked
        // If the new result is null, the stored result becomes null and the old uid is lost.
        if (keepUid) {
            // Takes the new result but keeps the uid already stored
            local.linkageResult = linkageResult?.copy(uid = local.linkageResult?.uid)
        } else {
            // Missing timestamps are stored as 0; device id and pay status come from the stored
            // result, the rest (the linked member id too) from the new one.
            local.linkageResult = AccountLinkageResult(
                linkageResult?.sub, linkageResult?.accountEmail,
                linkageResult?.createTimestamp ?: 0L,
                linkageResult?.updateTimestamp ?: 0L,
                linkageResult?.uid, linkageResult?.ecMemberId,
                local.linkageResult?.deviceId, local.linkageResult?.payStatus
            )
        }
        Log.d("LinkageLocal", "likage data : ${keepUid} : ${local.linkageResult}")
    }
}
