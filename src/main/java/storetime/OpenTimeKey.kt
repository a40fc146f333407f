package storetime

/** The store search model's name for the day of a store's opening or closing time. */
typealias OpenTimeKey = schedule.OpenTimeKey
