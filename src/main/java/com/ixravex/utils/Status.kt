package com.ixravex.utils

/**
 * Outcome of a network call handed to its callback.
 */
enum class Status {
    SUCCESS,
    FAILED
}
