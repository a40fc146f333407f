/*
 * Names three entry modes; Enter, Exit and None have ordinals 0, 1 and 2.
 */
package caldatra

enum class CaldaTraEntryMode {
    Enter,
    Exit,
    None,
}
