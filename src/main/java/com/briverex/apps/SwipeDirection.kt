/*
 * The four directions a swipe can take, two vertical, two horizontal.
 */
package com.briverex.apps

enum class SwipeDirection {
    UP, DOWN, LEFT, RIGHT
}
