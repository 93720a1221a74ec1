/*
 * Shows a web page with a title bar, taking the page address and title from the launching intent's
 * "url" and "title" extras. If the device is offline when the screen opens, or the main page later
 * fails to load, an error layout is shown. Its retry button loads the page again, but only once
 * the network is back. The status and navigation bars are made transparent with dark icons.
 */
package com.obvovan.profile.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.profile.databinding.ActivityCommenth5Binding
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/commentWebView")
class CommentH5Activity :
    BaseViewBindingActivity<ActivityCommenth5Binding>(ActivityCommenth5Binding::inflate) {
    var mUrl = ""
    var mTitle = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Missing extras fall back to empty strings, so the title stays blank and loadUrl receives
        // an empty address.
        mTitle = intent?.getStringExtra("title") ?: ""
        mUrl = intent?.getStringExtra("url") ?: ""
        binding.include4.findViewById<View>(R.id.ivBack).setClick { finish() }
        binding.include4.findViewById<TextView>(R.id.tvTitle).text = mTitle
        // Retry does nothing while still offline. Once connected, it hides the error layout and
        // sets up the WebView again before reloading mUrl.
        binding.includeNetError.findViewById<View>(R.id.common_btn_retry).setClick {
            if (NetWorkUtils.isConnected(this)) {
                binding.includeNetError.visibility = View.GONE
                initWebView()
            }
        }
        // When offline at start, the WebView is not set up or loaded at all until a retry
        // succeeds.
        if (!NetWorkUtils.isConnected(this)) {
            binding.includeNetError.visibility = View.VISIBLE
            return
        }
        initWebView()
    }

    /**
     * This runs from initView and from every successful retry, so the clients and settings are
     * reapplied before each load.
     */
    fun initWebView() {
        binding.webView.webChromeClient = MyWebChromeClient()
        binding.webView.webViewClient = MyWebViewClient()
        val settings: WebSettings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true //设置内置的缩放控件
        settings.cacheMode = WebSettings.LOAD_DEFAULT //设置加载模式
        settings.domStorageEnabled = true
        settings.setSupportZoom(false) //隐藏原生的缩放控件
        settings.builtInZoomControls = false
        binding.webView.loadUrl(mUrl)
    }

    /**
     * Bar styling is applied after the base onCreate, with dark status-bar text and navigation
     * icons over transparent bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(true)
            navigationBarColor(R.color.transparent)
            transparentStatusBar()
            navigationBarDarkIcon(true)
            init()
        }
    }

    /** Shows the offline view, with its retry, when the page itself fails to load. */
    inner class MyWebViewClient : WebViewClient() {
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Only main-frame failures show the error layout, and failed images or scripts are
            // ignored. Nothing here hides the layout again; only a successful retry does.
            if (request?.isForMainFrame == true) binding.includeNetError.visibility = View.VISIBLE
        }
    }

    /**
     * This chrome client has no overrides, so it keeps WebChromeClient's default behaviour.
     */
    inner class MyWebChromeClient : WebChromeClient()
}
