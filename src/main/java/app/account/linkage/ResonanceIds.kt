package app.account.linkage

import app.prefs.UserSettings

/*
 * The ids that the resonance (recommendation tracking) call sends for the stored account; the
 * deferred send in MultiTask reads them as properties.
 */

/** The install's generated id (a UUID), which identifies this device to the tracker; null before one is generated. */
val UserSettings.trackingId: String?
    get() = getGeneratedUuid()

/** The member's subject id; "" when signed out. */
val UserSettings.email: String
    get() = getSubjectId()

/** The guest subject id, sent as the customer id when no member id is stored. */
val UserSettings.refreshToken: String
    get() = getGuestSubjectId()
