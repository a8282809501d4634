package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

/** A WebView that opens links in itself, with a progress bar along its top while a page loads. */
@Suppress("DEPRECATION")
class ProgressWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        val height = (3 * resources.displayMetrics.density).toInt()
        addView(progressBar, AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0))
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress < 100) VISIBLE else GONE
            }
        }
    }
}
