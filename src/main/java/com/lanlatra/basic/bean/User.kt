package com.lanlatra.basic.bean

/**
 * The signed-in user; set by TokenHandler when a login succeeds.
 */
class User(val token: String) {

    companion object {
        @JvmStatic
        var current: User? = null

        @JvmStatic
        fun isLoggedIn(): Boolean = current != null
    }
}
