package app.transform

import io.reactivex.rxjava3.core.SingleSource

/** What a mapping step gives that a stream flattens into a Single. */
typealias ItemTransform = SingleSource<*>
