/*
 * Builds a mapper that ignores its String and always returns the InstanceHolder object.
 */
package app.account.presenter

import app.config.InstanceHolder

@Suppress("FunctionNaming")
public inline fun EmptyResultMapper(): (String) -> InstanceHolder {
    return { InstanceHolder }
}
