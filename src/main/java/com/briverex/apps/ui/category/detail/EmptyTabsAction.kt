/*
 * A no-op tabs action: invoking it has no effect.
 */
package com.briverex.apps.ui.category.detail

private object EmptyTabsAction : () -> Unit {
    override fun invoke() = Unit
}
