package app.injection

/**
 * Marks a fragment whose members are injected, through its host activity's injector, when it is
 * attached. Declares no members and serves only as a type.
 */
interface Injectable
