/*
 * A key function that ignores its argument and always returns null.
 */
package com.briverex.apps.ui.category.detail

internal object BookTabDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
