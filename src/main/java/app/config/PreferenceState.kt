package app.config

/**
 * Fresh instances start with every flag false except enabled, count zero, strings empty.
 */
class PreferenceState {
  var accepted: Boolean = false

  var rejected: Boolean = false

  var dismissed: Boolean = false

  var count: Int = 0

  var visible: Boolean = false

  var label: String = ""

  var enabled: Boolean = true

  var description: String = ""

  /**
   * The colour of the price label; zero leaves the layout's colour.
   */
  var itemLabelColor: Int = 0
}
