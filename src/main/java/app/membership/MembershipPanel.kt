package app.membership

/**
 * The membership home's panel (the member card sheet); only its state is kept by the view model,
 * which clears it on refresh.
 */
class MembershipPanel {
    enum class State {
        COLLAPSED,
        EXPANDED
    }
}
