/*
 * Identifies a member and their basket, with a hand-written hash and string form over the four
 * constructor fields.
 */
package app.member

data class MemberBusinessModel(
        val memberId: String,
        val basketId: String,
        val mergeNotifyFlag: String?,
        val changeAccount: Boolean
) {
    // Hashes changeAccount before mergeNotifyFlag, matching the toString order
    override fun hashCode(): Int {
        // Covers the same four fields as the generated equals, so equal models still give equal
        // hashes.
        var result = memberId.hashCode()
        result = 31 * result + basketId.hashCode()
        result = 31 * result + if (changeAccount) 1 else 0
        // A null flag adds 0, the same amount as a flag string whose hashCode is 0.
        result = 31 * result + (mergeNotifyFlag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MemberBusinessModel(" +
            "memberId=$memberId, " +
            "basketId=$basketId, " +
            "changeAccount=$changeAccount, " +
            "mergeNotifyFlag=$mergeNotifyFlag" +
            ")"
}
