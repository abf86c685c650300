/*
 * A tab click handler that does nothing when invoked.
 */
package com.briverex.apps.ui.category.detail

private object EmptyTabClick : () -> Unit {
    override fun invoke() = Unit
}
