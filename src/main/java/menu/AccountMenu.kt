package menu

/**
 * The rows of the account menu list, in list order (the adapter's positions are the ordinals); the
 * row of the page shown is selected. The rows of this older menu are not known here, so it has
 * none.
 */
enum class AccountMenu {
    ;

    var isSelected: Boolean = false
}
