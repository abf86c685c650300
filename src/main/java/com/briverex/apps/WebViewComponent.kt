package com.briverex.apps

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewComponent(
    url:String,
    onSuccess:()->Unit,
    onError:()->Unit,
        modifier:Modifier
    ) {
    AndroidView(
        modifier=modifier ,
        factory = { context ->

        WebView(context).apply {
            settings.javaScriptEnabled = true
            isHorizontalScrollBarEnabled=true
            isVerticalScrollBarEnabled=true
        }
    },
        update={ webView->
            if (webView.tag!=url) {
                // The client and page change only when the url parameter changes, so recomposing
                // with the same url does not reload, even after the page has moved on.
                webView.tag=url
                webView.webViewClient=object : WebViewClient() {
                    // Returning false keeps link navigation inside this WebView.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ) = false


                    // Only a failed main page counts; failed subresources are ignored.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        if (request?.isForMainFrame == true) onError()
                    }

                    // Success is reported only when the finished url is null or contains
                    // "formResponse".
                    override fun onPageFinished(view: WebView?, url: String?) {
                        if (url==null) {
                            onSuccess()
                        }else if (url.contains("formResponse")){
                            onSuccess()
                        }
                    }

                }

                webView.loadUrl(url)
            }
        }
    )
}
