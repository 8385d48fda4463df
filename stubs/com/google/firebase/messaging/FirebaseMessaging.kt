// Stand-in for Firebase Messaging: only the value that then() reads.
package com.google.firebase.messaging

object FirebaseMessaging {
    val l: Any? = null
}
