/*
 * Adds one close item, always shown as an action, to the menu and runs the given callback only
 * when that item is chosen.
 */
package app.webview2.model

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.dorritor.kr.catalogue.R

/** Puts a close item in the toolbar; choosing it runs onClose. */
class CloseMenuProvider(private val onClose: () -> Unit) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.add(Menu.NONE, CLOSE_ITEM_ID, Menu.NONE, R.string.text_close)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves items this provider did not add to other handlers.
        if (menuItem.itemId != CLOSE_ITEM_ID) return false
        onClose()
        return true
    }

    private companion object {
        const val CLOSE_ITEM_ID = 1
    }
}
