/*
 * Immutable value holding one book's order, title, author, thumbnail and affiliate link.
 */
package com.briverex.apps.ui.category.detail

/**
 * Equality and hashing compare all five fields.
 */
data class Book(
    val order: Int,
    val title: String,
    val thumbnailUrl: String,
    val affiliateLink: String,
    val author: String,
)
