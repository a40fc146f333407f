package menu

/**
 * The tabs of the account menu, in tab order (the adapter's positions are the ordinals); the tab
 * shown is selected. The tabs of this older menu are not known here, so it has none.
 */
enum class AccountMenuTab {
    ;

    var isSelected: Boolean = false
}
