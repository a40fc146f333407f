package common

/** The state of the customer access token that the payment calls carry. */
enum class CustomerAccessTokenError {
    /** No token problem. */
    DEFAULT,

    /** The token ran out and could not be renewed. */
    EXPIRED,

    /** The token was refused by the server. */
    INVALID
}
