/*
 * Fetches the current user by id through UserApi, then stores the result in SessionManager and
 * saves it to the cache.
 */
package app.dialog

import app.api.UserApi
import app.config.SessionManager

object RefreshUserTask : Runnable {
    override fun run() {
        val userApi = UserApi()
        userApi.getCurrentUser(
            SessionManager.instance.currentUser.id,
            callback = { u ->
                SessionManager.instance.currentUser = u
                SessionManager.instance.currentUser.save2Cache()
            }
        )
    }
}
