/*
 * On invoke, writes its fixed index into the tab row state, selecting that tab.
 */
package com.briverex.apps.ui.category.detail

import androidx.compose.runtime.MutableState

private class SelectTabAction(
    private val tabRowState: MutableState<Int>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        tabRowState.value = index
    }
}
