package paging.adapter

/**
 * A singleton with no members; every reference is the same instance.
 */
object Holder
