/*
 * Holds an image's metadata and derives its file name.
 */
package com.briverex.apps.ui.editor

data class ImageReference(
    val tags: String,
    val image_id: String,
    val author_profile: String,
    val author_name: String,
    val is_premium_only: Boolean,
    val downloads: Int
) {
    /**
     * Computed per read: image_id "a1" yields "a1.jpg".
     */
    val imagePath: String get() {
        return "$image_id.jpg"
    }
}
