// Stand-in for Google Play services' error reporter: keeps the last error it is handed.
package com.google.android.gms.internal.auth

object m_2 {
    var last: Throwable? = null

    fun c(error: Throwable) {
        last = error
    }
}
