package app.core.novel.modules.user.login.popup

import android.app.Activity
import android.app.Dialog
import app.core.novel.user.R

/**
 * The other ways to log in, offered when one-key login can't be used. A dialog theme with a title bar:
 * the app's NoActionBar theme would hide the title.
 */
class LoginPopup(activity: Activity) : Dialog(activity, android.R.style.Theme_Material_Light_Dialog) {

    init {
        setTitle(R.string.login_popup_title)
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity): LoginPopup = LoginPopup(activity).also { it.show() }
    }
}
