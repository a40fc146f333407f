/*
 * Turns a pair of a logged-in flag and an optional linkage result into an AccountInfo.
 */
package account.settings

import app.account.AccountInfo
import app.data.Converter
import com.quamenix.data.account.entity.AccountLinkageResult

class AccountLinkageMapper : Converter<AccountInfo, Pair<Boolean, AccountLinkageResult?>> {
    override fun convert(entity: Pair<Boolean, AccountLinkageResult?>): AccountInfo {
        // With no linkage result, the string fields become empty and payStatus and uid stay null;
        // memberCardId comes from deviceId.
        return AccountInfo(
            id = entity.second?.ecMemberId ?: "",
            loggedIn = entity.first,
            accountEmail = entity.second?.accountEmail ?: "",
            sub = entity.second?.sub ?: "",
            memberCardId = entity.second?.deviceId ?: "",
            payStatus = entity.second?.payStatus,
            uid = entity.second?.uid)
    }
}
