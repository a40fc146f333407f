package com.dorritor.ja.catalogue.ext

import app.config.CountryCode
import app.prefs.SessionStore

/**
 * The country of the stored region; with none stored yet, the build's default country (the one
 * that App's region preferences are given on a fresh install).
 */
fun SessionStore.getRegion(): CountryCode = CountryCode.fromCode(get() ?: CountryCode.DEFAULT.code)

/**
 * Whether an account id is an anonymous one rather than the member's e-mail address: anything
 * that is not an e-mail address (no "@") counts as anonymous, so it is never reported as the
 * crash reporter's user id.
 */
fun isAnonymousUserId(userId: String): Boolean = !userId.contains('@')
