package com.selrivel.common.http

/**
 * The error body the backend sends with a failed HTTP status.
 */
data class ErrorResult(val error: Error?) {
    data class Error(val code: Int, val message: String)
}
