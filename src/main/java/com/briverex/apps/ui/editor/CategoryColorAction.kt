/*
 * Binds one colour to a colour-change callback, giving a no-argument action that reports it.
 */
package com.briverex.apps.ui.editor

private class CategoryColorAction(
    private val onCategoryColorChanged: (CustomColor) -> Unit,
    private val color: CustomColor
) : () -> Unit {
    override operator fun invoke() {
        onCategoryColorChanged(color)
    }
}
