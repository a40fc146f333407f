package storehours

/** The store search mapper's name for the day of a store's opening or closing time. */
typealias OpenTimeKey = schedule.OpenTimeKey
