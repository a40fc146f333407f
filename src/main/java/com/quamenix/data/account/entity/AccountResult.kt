package com.quamenix.data.account.entity

/**
 * The account linkage stored on the device: the linked member id and its basket id
 * (BaseAccountPreferences reads them from "linkage.memberid" / "linkage.basketId").
 * Not the same class as payment.AccountResult, which lists payment accounts.
 */
data class AccountResult(
    val memberId: Long?,
    val basketId: String?
)
