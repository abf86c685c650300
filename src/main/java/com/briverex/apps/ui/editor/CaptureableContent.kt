/*
 * Wraps a composable lambda as a composable function object that simply calls it.
 */
package com.briverex.apps.ui.editor

import androidx.compose.runtime.Composable

private class CaptureableContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
