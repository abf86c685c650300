/*
 * Turns a per-item grid span function into the index-based form. The span scope is passed through
 * unchanged, and the index is replaced by items[index], which must be in range.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class BackgroundItemSpan(
    private val span: (LazyGridItemSpanScope, BackgroundImageInfo) -> GridItemSpan,
    private val items: List<BackgroundImageInfo>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override operator fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        return span(scope, items[index])
    }
}
