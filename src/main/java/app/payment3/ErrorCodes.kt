/*
 * Groups payment error code strings into four shared lists. E110009 is in both the third and
 * fourth lists, so a membership check can match both.
 */
package app.payment3

class ErrorCodes(val code: String) {
    companion object {
        val firstErrorCodes: List<String> = listOf("E510001", "E550001", "E510002")
        val secondErrorCodes: List<String> = listOf("E000001", "E000002", "E000003", "E000004")
        val thirdErrorCodes: List<String> = listOf("E110009", "E550003", "E550099")
        val fourthErrorCodes: List<String> = listOf("E200010", "E200011", "E500001", "E110009")
    }
}
