package navigation.tabs

import androidx.datastore.preferences.protobuf.m_2

import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import navigation.TabSwitchController

/**
 * Holds a HomeActivity.TabSwitchHandler, exposed as a TabSwitchController, inside an m_2 subclass.
 */
class HomeSwitchControllerHolder(switchController: HomeActivity.TabSwitchHandler) : m_2() {
    val switchController: TabSwitchController = switchController
}
