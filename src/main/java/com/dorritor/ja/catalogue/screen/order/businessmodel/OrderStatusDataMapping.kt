package com.dorritor.ja.catalogue.screen.order.businessmodel

/**
 * The order with its number under both names: the API gives it as no, the Dart side's cache as
 * orderNo.
 */
fun NormalizedOrderStatusData.toData(): NormalizedOrderStatusData =
    copy(no = no ?: orderNo, orderNo = orderNo ?: no)

/**
 * Whether current starts with the same orders as previous, in the same order: the same order
 * number, status and sub-status at each position. False when current is shorter than previous.
 */
fun isAllSameInFrontOf(
    previous: List<NormalizedOrderStatusData>,
    current: List<NormalizedOrderStatusData>
): Boolean {
    if (current.size < previous.size) {
        return false
    }
    return previous.indices.all { index ->
        val before = previous[index].toData()
        val now = current[index].toData()
        before.no == now.no && before.status == now.status && before.subStatus == now.subStatus
    }
}
