package navigation.tabs

import androidx.datastore.preferences.protobuf.m_2

/**
 * Declares an empty subclass of m_2 with no members of its own.
 */
class ProtoMessage : m_2()
