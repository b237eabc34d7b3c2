/*
 * Runs a phone-number one-tap login: on creation it hides the main login layout, asks
 * PhoneNumberAuthHelper for a login token and routes the outcome through handleToken. A received
 * token goes to the presenter for verification, whose callback either passes the trimmed result to
 * TokenHandler or shows LoginPopup and closes the activity. A failure from the helper shows the
 * popup directly. RxBus login and logout events finish the activity, dismissing any popup, once
 * the user is logged in.
 */
package com.lanlatra.novel.modules.user.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import app.core.base.mvp.Presenter
import app.core.base.mvp.Tracker
import app.core.base.web.UrlHelper
import app.core.base.web.WebURL
import app.core.novel.modules.user.login.TokenHandler
import app.core.novel.modules.user.login.popup.LoginPopup
import app.core.novel.modules.user.presenter.LoginPresenter
import app.core.novel.user.R
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.lanlatra.basic.bean.User
import com.lanlatra.basic.util.registerSubscriber
import com.lanlatra.novel.sharebean.ChannelInfo
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * 描述：一键登录页面
 */
@Presenter(LoginPresenter::class)
class OneKeyLoginActivity : LoginActivity() {

    companion object {
        init {
            // Runs once when the class is first loaded, registering the agreement URL with the
            // channel added.
            UrlHelper.register(UrlHelper.addChannel(WebURL.URL_REGISTER_AGREEMENT, ChannelInfo.getInstance()))
        }
    }

    override fun getPageName(): String {
        return "OneKeyLoginActivity"
    }

    override val layoutId: Int
        get() = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API level 26 is skipped, and any exception from setting the orientation is swallowed.
        if (Build.VERSION.SDK_INT != 26) {
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: Throwable) {
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        findViewById<View>(R.id.fl_login_main).isVisible = false
        presenter.setTokenCallback {
            if (it != null) {
                // The first six characters are dropped before handling, e.g. "abcdef123" becomes
                // "123"; a result shorter than six characters throws.
                TokenHandler.handle(this, it.substring(6))
            } else {
                showPopup()
                finish()
            }
        }
        // Registration is required for onLoginStatusChange to receive the tagged events.
        RxBus.get().registerSubscriber(this)
        Tracker.track(this)
        loginListener = object : TokenResultListener {
            override fun onTokenSuccess(token: String) = handleToken(token)

            // The failure reason is discarded; the user gets the popup, and the activity stays
            // open.
            override fun onTokenFailed(reason: String) = handleToken(null)
        }
        authHelper = PhoneNumberAuthHelper.getInstance(this, loginListener)
        authHelper?.getLoginToken(this, 5000)
    }

    fun handleToken(token: String?) {
        if (token != null) {
            presenter.verifyToken(token)
        } else {
            showPopup()
        }
    }

    fun showPopup() {
        popup = LoginPopup.show(this)
    }

    override fun onLoginCanceled() {

    }

    @Subscribe(tags = [Tag("login"), Tag("logout")])
    fun onLoginStatusChange(str: String) {
        // A logout event also arrives here, but nothing happens unless the user is logged in.
        if (User.isLoggedIn()) {
            popup?.dismiss()
            finish()
        }
    }


    /**
     * Holds the most recently shown popup so a later login event can dismiss it.
     */
    var popup: LoginPopup? = null
    var authHelper: PhoneNumberAuthHelper? = null
    var loginListener: TokenResultListener? = null
    var fallbackListener: TokenResultListener? = null
    var token: String? = null

    var isOneKeyEnabled = true
}
