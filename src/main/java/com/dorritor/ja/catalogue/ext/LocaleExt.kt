package com.dorritor.ja.catalogue.ext

import android.content.Context
import app.prefs.SessionStore
import java.util.Locale

/** The first of the locales that the context's configuration lists: the one the app shows. */
fun primaryLocale(context: Context): Locale {
    val locales = context.resources.configuration.locales
    return if (locales.isEmpty) Locale.getDefault() else locales[0]
}

/** The language of the stored region, as [SessionStore.resolveLanguage] gives it. */
fun resolveLanguage(regionPreferences: SessionStore) = regionPreferences.resolveLanguage()
