/*
 * Writes its tab index into the shared tab-row state, so readers of that state recompose.
 */
package com.briverex.apps.ui.editor

import androidx.compose.runtime.MutableState

private class TabSelectAction(
    private val tabRowState: MutableState<Int>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        tabRowState.value = index
    }

}
