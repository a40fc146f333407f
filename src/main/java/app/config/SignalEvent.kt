package app.config

import java.util.UUID

/**
 * An event representing a signal, having a new value per instance.
 */
data class SignalEvent(
  val id: UUID = UUID.randomUUID()
)
