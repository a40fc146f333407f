package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File

/**
 * What the user sees of a started activity: its class, the fragments it shows and the texts of
 * its visible views, and a picture of its window; and the member's tap on its up arrow.
 */
object ScreenDump {
    fun describe(activity: Activity): String = buildString {
        appendLine("activity: ${activity.javaClass.name}")
        if (activity is FragmentActivity) fragments(activity.supportFragmentManager, 1)
        appendLine("texts:")
        texts(activity.window.decorView).forEach { appendLine("  $it") }
    }

    private fun StringBuilder.fragments(manager: FragmentManager, depth: Int) {
        manager.fragments.filter { it.isAdded }.forEach { fragment: Fragment ->
            appendLine("  ".repeat(depth) + "fragment: ${fragment.javaClass.name}" +
                (fragment.tag?.let { " ($it)" } ?: "") + if (fragment.isVisible) "" else " [hidden]")
            fragments(fragment.childFragmentManager, depth + 1)
        }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the up arrow of the shown toolbar, as the member does. */
    fun tapUp(activity: Activity) = arrayListOf<View>().also {
        activity.window.decorView.findViewsWithText(it, activity.getString(androidx.appcompat.R.string.abc_action_bar_up_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }.single { it.isShown }.performClick()

    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
