package schedule

/**
 * The day a store's opening or closing time is for, as the store mappers key them: the seven
 * weekdays and HOL for public holidays.
 */
enum class OpenTimeKey {
    SUN, MON, TUE, WED, THU, FRI, SAT, HOL
}
