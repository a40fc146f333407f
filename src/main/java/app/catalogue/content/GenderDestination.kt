/*
 * A Destination with a scheme string that defaults to "gender3_rr"; its analytics fields stay
 * "blank".
 */
package app.catalogue.content

class GenderDestination(val schemes: String = "gender3_rr") : Destination()
