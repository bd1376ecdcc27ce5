/*
 * Groups four integer status codes as shared constants, with SUCCESS at 200.
 */
package com.weldemex.kuozhi.v6.rebuild

object ResourceError {
    const val SUCCESS = 200
    const val ERROR = 1000
    const val LOADING = 2000
    const val STRAT = 3000
}
