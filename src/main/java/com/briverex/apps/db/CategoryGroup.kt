/*
 * Pairs a group name with the categories listed under it.
 */
package com.briverex.apps.db

data class CategoryGroup(
    val name: String,
    val categories: List<Category>
)
