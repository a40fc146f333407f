package provision

/**
 * The membership states that the membership banners are grouped by; [value] is the key under which
 * MembershipBannerMapper stores each group ("unlinked", "registered", "unregistered").
 */
enum class MembershipStatus(val value: String) {
    /** No account linked (logged out). */
    UNLINKED("unlinked"),

    /** Logged in and pay registration enabled. */
    REGISTERED("registered"),

    /** Logged in without an enabled pay registration. */
    UNREGISTERED("unregistered")
}
