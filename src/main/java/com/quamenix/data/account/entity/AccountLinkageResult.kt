package com.quamenix.data.account.entity

/**
 * The account's pay linkage as the device keeps it: the OpenID subject and e-mail, when the
 * linkage was created and last updated (epoch millis), the pay user id, the EC member id, the
 * member card (device) id and the pay status. Every field may be missing.
 */
data class AccountLinkageResult(
    val sub: String?,
    val accountEmail: String?,
    val createTimestamp: Long?,
    val updateTimestamp: Long?,
    val uid: String?,
    val ecMemberId: String?,
    val deviceId: String?,
    val payStatus: String?
)
