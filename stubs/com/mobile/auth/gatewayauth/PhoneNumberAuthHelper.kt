// Stand-in for the carrier one-key sign-in SDK (a sign-in service, plain, not rebuilt here): it keeps
// the page's listener and hands it a new carrier token on the main thread.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class PhoneNumberAuthHelper private constructor(private val listener: TokenResultListener?) {

    fun getLoginToken(context: Context, timeout: Int) {
        val token = UUID.randomUUID().toString()
        Handler(Looper.getMainLooper()).post { listener?.onTokenSuccess(token) }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?) = PhoneNumberAuthHelper(listener)
    }
}

interface TokenResultListener {
    fun onTokenSuccess(token: String)

    fun onTokenFailed(reason: String)
}
