/*
 * A stateless singleton ListItem; every use shares one instance.
 */
package app.order.status2

object DividerItem : ListItem
