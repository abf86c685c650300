/*
 * Holds one category's id, name, group name, record count and premium flag.
 */
package com.briverex.apps.db

data class Category(
    val id: Int,
    val name: String,
    val groupName: String,
    val count: Int,
    val isPremiumOnly: Boolean,
)
