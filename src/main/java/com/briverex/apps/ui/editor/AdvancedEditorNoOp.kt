/*
 * A function object that does nothing; invoking it only returns Unit.
 */
package com.briverex.apps.ui.editor

private object AdvancedEditorNoOp : () -> Unit {
    override fun invoke() = Unit
}
