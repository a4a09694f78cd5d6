package com.garrilix.common.webview

/** The rules/agreement page screen, opened with "web_url" and "web_title"; see [WebViewActivity]. */
class WebActivity : WebViewActivity()
