package app.prefs

/**
 * The reactive settings store under the name the IQ chat repository uses; getPreferences is its
 * stored IQ chat setting.
 */
typealias CommonPreferencesDataSource = ReactivePreferences
