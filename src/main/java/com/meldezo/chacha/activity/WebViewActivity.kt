/*
 * Shows a header with a title and a back button above a WebView that loads the "url" extra.
 * setupWebPage sizes the back button and header through SessionManager's scaling helpers and
 * centers the title by measuring it. It then installs a plain WebViewClient before loading the
 * page. Pressing Back or tapping the back button finishes the activity, and onDestroy destroys the
 * WebView.
 */
package com.meldezo.chacha.activity

import android.graphics.Rect
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity

class WebViewActivity : BaseActivity() {
    fun setupWebPage() {
        val pageName: String? = getIntent().getStringExtra(getNameExtraKey())
        val pageUrl: String? = getIntent().getStringExtra(getUrlExtraKey())
        val textTitle = findViewById<TextView>(R.id.text_help)
        textTitle.setText(pageName)

        val viewLayoutHelper: ViewLayoutHelper = ViewLayoutHelper
        val btnBack = findViewById<ImageView>(R.id.btn_back)
        val layoutParams = btnBack.getLayoutParams()
        val sessionManager: SessionManager = SessionManager
        // The 60 by 60 size and the 86 left margin all go through scaleWidth1080, so both
        // dimensions use the width scale.
        val newWidth: Int = sessionManager.scaleWidth1080(60)
        val newHeight = sessionManager.scaleWidth1080(60)
        val left = sessionManager.scaleWidth1080(86)
        viewLayoutHelper.applySizeAndMargins(layoutParams, newWidth, newHeight, Rect(left, 0, 0, 0))

        // measure(0, 0) passes UNSPECIFIED specs, which yields the title's natural width; for
        // example, a 1080 px screen and a 300 px title give a left margin of 390. A title wider
        // than the screen gives a negative margin.
        textTitle.measure(0, 0)
        val screenWidth: Int = sessionManager.screenWidth
        val textWidth: Int = textTitle.measuredWidth
        val leftMarginPx = (screenWidth - textWidth) / 2
        val layoutParams2 = textTitle.getLayoutParams()
        viewLayoutHelper.applyMargins(layoutParams2, Rect(leftMarginPx, 0, 0, 0))
        val headerLayout = findViewById<RelativeLayout>(R.id.header)
        val layoutParams3 = headerLayout.getLayoutParams()
        // The header's vertical margins use scaleHeight1980, while the button sizes above use the
        // width scale.
        val topMarginPx: Int = sessionManager.scaleHeight1980(158)
        val bottomMarginPx: Int = sessionManager.scaleHeight1980(47)
        viewLayoutHelper.applyMargins(
            layoutParams3,
            Rect(
                0,
                topMarginPx,
                0,
                bottomMarginPx
            )
        )

        ViewClickHelper(btnBack).subscribeClicks { this@WebViewActivity.finish() }

        val webView = findViewById<WebView>(R.id.webView)
        // With a WebViewClient set, link navigation stays inside this WebView instead of going to
        // a browser.
        webView.setWebViewClient(WebViewClient())
        webView.loadUrl(pageUrl);
    }

    override fun onBackPressed() {
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setFullScreen(this)
        setupWebPage()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the view can still be found.
        findViewById<WebView>(R.id.webView).destroy()
        super.onDestroy()
    }

    companion object {
        private val EXTRA_NAME: String = "name"
        private val EXTRA_URL: String = "url"
        /**
         * nameKey and getNameExtraKey both return EXTRA_NAME, and urlKey and getUrlExtraKey both
         * return EXTRA_URL.
         */
        val nameKey get() = EXTRA_NAME
        val urlKey get() = EXTRA_URL

        fun getNameExtraKey(): String {
            return EXTRA_NAME;
        }

        fun getUrlExtraKey(): String {
            return EXTRA_URL;
        }
    }
}
