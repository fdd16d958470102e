/*
 * Opens this package's page in the system notification settings; from a non-activity context it
 * adds FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity there.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system's notification settings page of this app.
 */
object NotificationSettings {
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
