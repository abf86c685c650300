/*
 * Renders tappable styled text in two overloads: the String overload wraps its text in an
 * AnnotatedString and delegates, so only the AnnotatedString overload holds click handling and
 * styling. Defaults are the theme's primary color, 14 sp, normal style and underline.
 */
package com.briverex.apps.ui.editor

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Link composables that run an optional callback and then open a URL when tapped.

@Composable
fun Link(
    text: AnnotatedString,
    url: String,
    onClick: (() -> Unit)? = null,
    color: Color = MaterialTheme.colors.primary,
    fontSize: TextUnit = 14.sp,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration = TextDecoration.Underline
) {
    // Read here during composition, because the clickable lambda is not composable and cannot read
    // a composition local itself.
    val uriHandler = LocalUriHandler.current
    Text(
        text = text,
        modifier = Modifier.clickable {
            // Runs before the URL is opened, so the callback still fires if opening fails; a null
            // callback is skipped.
            onClick?.invoke()
            uriHandler.openUri(url)
        },
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        textDecoration = textDecoration
    )
}

@Composable
fun Link(
    text: String,
    url: String,
    onClick: (() -> Unit)? = null,
    color: Color = MaterialTheme.colors.primary,
    fontSize: TextUnit = 14.sp,
    fontStyle: FontStyle = FontStyle.Normal,
    textDecoration: TextDecoration = TextDecoration.Underline
) {
    // Arguments are positional, so they must stay in the same order as the other overload's
    // parameters.
    Link(
        AnnotatedString(text),
        url,
        onClick,
        color,
        fontSize,
        fontStyle,
        textDecoration
    )
}

// Reads the current bitmap callback held in state.
private fun State<((Bitmap) -> Unit)>.callback() = this.value
