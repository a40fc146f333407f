package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * A plain web page in the screen's container (help and terms pages of the payment screens): the
 * page at "url", titled "title" in the activity when showTitle is set.
 */
class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(requireArguments().getString(ARG_URL, ""))
        }

    override fun onResume() {
        super.onResume()
        val arguments = requireArguments()
        if (arguments.getBoolean(ARG_SHOW_TITLE)) activity?.title = arguments.getString(ARG_TITLE, "")
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_SHOW_TITLE = "show_title"

        fun newInstance(url: String, title: String, showTitle: Boolean): WebFragment =
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_SHOW_TITLE, showTitle)
                }
            }
    }
}
