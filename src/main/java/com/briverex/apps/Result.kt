/*
 * Four-state result: initial, loading, success with non-null data, or error with message.
 */
package com.briverex.apps

sealed class Result<out T : Any> {
    object Init : Result<Nothing>()
    object Loading : Result<Nothing>()
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val message: String) : Result<Nothing>()
}
