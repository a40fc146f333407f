/*
 * Empty singleton object with no members, properties or behaviour.
 */
package app.config

object InstanceHolder
