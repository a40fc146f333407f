package app.reactive

import io.reactivex.rxjava3.core.CompletableSource

/** What a mapping step gives that a stream turns into a Completable. */
typealias MappedSource = CompletableSource
