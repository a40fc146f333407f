package app.prefs

class IntSetterTask(
    val owner: CommonPreferencesRepositoryImpl,
    val value: Int,
    val selector: Int
) : gs.a_2 {
    override fun run() {
        when (selector) {
            0 -> {
                // A negative count skips both the retry limit write and the countSubject call.
                if (owner.preferences.getCount() >= 0) {
                    owner.preferences.setRetryLimit(value)
                    owner.countSubject.g(value)
                }
            }
            1 -> {
                owner.preferences.setVersion(value)
            }
            else -> {
                // Any selector other than 0 or 1 writes no preference.
                owner.notificationUnreadSubject.g(value)
            }
        }
    }
}
