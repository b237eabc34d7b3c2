/*
 * A base login screen: onCreate builds the presenter from the @Presenter annotation on the
 * concrete subclass, then shows layoutId. onDestroy removes the page from RxBus before the
 * platform teardown.
 */
package com.lanlatra.novel.modules.user.ui

import android.app.Activity
import android.os.Bundle
import app.core.base.mvp.Presenter
import app.core.base.mvp.TrackedPage
import app.core.novel.modules.user.presenter.LoginPresenter
import com.hwangjr.rxbus.RxBus

/**
 * A login page: its content is [layoutId], its presenter the class its @Presenter names.
 */
abstract class LoginActivity : Activity(), TrackedPage {

    abstract val layoutId: Int

    lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws when a subclass lacks @Presenter. The named class needs a no-argument
        // constructor and must be a LoginPresenter, or the cast fails.
        presenter = javaClass.getAnnotation(Presenter::class.java)!!.value.java.getDeclaredConstructor()
            .newInstance() as LoginPresenter
        setContentView(layoutId)
    }

    override fun onDestroy() {
        runCatching { RxBus.get().unregister(this) }
        super.onDestroy()
    }

    override fun getPageName(): String = javaClass.simpleName

    abstract fun onLoginCanceled()
}
