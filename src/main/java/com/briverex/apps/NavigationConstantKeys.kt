/*
 * Shared string keys for a header value and an id value.
 */
package com.briverex.apps

object NavigationConstantKeys {
    const val HEADER = "header"
    const val ID = "id"
}
