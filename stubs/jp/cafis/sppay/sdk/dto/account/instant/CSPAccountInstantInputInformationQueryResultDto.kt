// Stand-in for the CAFIS smartphone payment SDK (jp.cafis.sppay, not served here): the result of the
// instant account input-information query, which says for one bank which registration fields the
// member has to fill in.
package jp.cafis.sppay.sdk.dto.account.instant

import jp.cafis.sppay.sdk.dto.CSPResultDtoBase

class CSPAccountInstantInputInformationQueryResultDto : CSPResultDtoBase() {
    /** The bank the query was made for. */
    var bankCode: String? = null

    /** Whether the account holder's name is required. */
    var accountNameFlag: Boolean = false

    /** Whether the deposit type is required. */
    var depositTypeFlag: Boolean = false

    /** Whether the branch code is required. */
    var branchCodeFlag: Boolean = false

    /** Whether the account number is required. */
    var accountNumFlag: Boolean = false
}
