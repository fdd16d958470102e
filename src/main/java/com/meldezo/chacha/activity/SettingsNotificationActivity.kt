/*
 * Back simply finishes, and onCreate only calls the base class without setting any layout or
 * views.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import com.meldezo.chacha.base.BaseActivity

class SettingsNotificationActivity : BaseActivity() {

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
