package app.tracking

import app.injection.Injectable

/**
 * Marks a screen that reports to Google Analytics through injected trackers; like Injectable, its
 * members are injected through the host activity's injector when it is attached.
 */
interface GATrackable : Injectable
