package app.core.novel.modules.user.login

import android.app.Activity
import com.hwangjr.rxbus.RxBus
import com.lanlatra.basic.bean.User

object TokenHandler {

    /** Logs the user in with the token and tells the app through the "login" event. */
    @JvmStatic
    fun handle(activity: Activity, token: String) {
        User.current = User(token)
        RxBus.get().post("login", activity.javaClass.simpleName)
    }
}
