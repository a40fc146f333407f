package app.payment2

/** A registration screen to open: launch() opens it. */
class CardRegistrationRequest(private val open: () -> Unit) {
    fun launch() = open()
}
