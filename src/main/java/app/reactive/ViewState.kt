package app.reactive

import io.reactivex.rxjava3.core.ObservableSource

/** What a mapping step gives that a stream flattens into an Observable. */
typealias ViewState = ObservableSource<*>
