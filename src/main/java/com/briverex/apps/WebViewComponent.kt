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
            if (webView.url!=url) {
                // The client and page change only when the url changes, so recomposing with the
                // same url does not reload.
                webView.webViewClient=object : WebViewClient() {
                    // Returning false keeps link navigation inside this WebView.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ) = false


                    // This also fires for failed subresources, not just the main page.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        onError()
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
