/*
 * A key function that ignores its item and always returns null.
 */
package com.briverex.apps.ui.editor

private object NullItemKey : (Any) -> Nothing? {
    override operator fun invoke(item: Any): Nothing? = null
}
