package app.update

import app.prefs.CommonPreferences

/**
 * The saved chat id (CommonPreferences.getChatId) under the property name the force-update
 * handlers read.
 */
val CommonPreferences.chatId: String
    get() = getChatId()
