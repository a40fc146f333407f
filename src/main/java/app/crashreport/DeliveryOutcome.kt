/*
 * A two-value result that is either Success or Error.
 */
package app.crashreport

enum class DeliveryOutcome { Success, Error }
