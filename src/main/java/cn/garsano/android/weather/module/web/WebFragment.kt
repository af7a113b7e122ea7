package cn.garsano.android.weather.module.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.garsano.android.weather.databinding.WebFragmentBinding
import cn.garsano.android.webview.SyWebView
import cn.garsano.weather.sy.R
import webview.WebViewPool

/**
 * The web page destination of the navigation graph (from the settings page): arguments "url"
 * and "title", as WebActivity's extras. Back goes back in the page first, then up.
 */
class WebFragment : Fragment() {

    private var binding: WebFragmentBinding? = null
    private var webView: SyWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<WebFragmentBinding>(inflater, R.layout.web_fragment, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val title = arguments?.getString("title").orEmpty()
        b.detailTitle.text = title
        b.detailStart.setOnClickListener { goBack() }
        val web = WebViewPool.obtain(requireContext())
        webView = web
        if (title.isEmpty()) web.onTitle = { b.detailTitle.text = it }
        b.webContainer.addView(
            web, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        arguments?.getString("url")?.let { web.loadUrl(it) }
    }

    private fun goBack() {
        val web = webView
        if (web != null && web.canGoBack()) web.goBack() else findNavController().navigateUp()
    }

    override fun onDestroyView() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        binding = null
        super.onDestroyView()
    }
}
