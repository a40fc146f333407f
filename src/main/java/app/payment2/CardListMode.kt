package app.payment2

/** What the card list shows: the login prompt, the paused-pay notice, the register guide or the cards. */
enum class CardListMode {
    MODE_LOGIN,
    MODE_PAYMENT_FEATURE_DISABLE,
    MODE_REGISTER,
    MODE_NORMAL
}
