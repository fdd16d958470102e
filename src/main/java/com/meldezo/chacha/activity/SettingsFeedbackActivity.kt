/*
 * Lets the user type feedback and sends it as an IM text message once it is at least ten
 * characters long. A text-change subscription on the input switches the submit button between
 * active and inactive drawables and colours. The click handler repeats the length check, because
 * the button stays clickable in either style. Valid text goes through DialogApi2.sendMessage from
 * the current user to the bootstrap system_user, and the success callback shows a toast and
 * empties the input.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.api.DialogApi2
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.im.IMText

class SettingsFeedbackActivity : BaseActivity() {

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_feedback)
        setFullScreen(this, true)
        ViewLayoutHelper.scaleChildViews(this, window.decorView.rootView)

        initViews()
    }

    private fun initViews() {
        ViewClickHelper(findViewById(R.id.input_content))
            .subscribeTextChanges {
                // Runs on every edit: with 9 characters the button keeps the inactive look, and
                // the 10th character switches it to the active drawable with white text.
                if (it.length >= 10) {
                    findViewById<Button>(R.id.btn_submit).setBackgroundResource(R.drawable.setting_button_active)
                    findViewById<Button>(R.id.btn_submit).setTextColor(SessionManager.getColorCompat(this, R.color.white))
                } else {
                    findViewById<Button>(R.id.btn_submit).setBackgroundResource(R.drawable.setting_button_inactive)
                    findViewById<Button>(R.id.btn_submit).setTextColor(SessionManager.getColorCompat(this, R.color.grey))
                }
            }

        ViewClickHelper(findViewById(R.id.btn_submit))
            .subscribeClicks {
                val feedback = findViewById<EditText>(R.id.input_content).text.toString()
                // Rejects short input with a toast and returns before any request is built.
                if (feedback.isEmpty() || feedback.length < 10) {
                    Toast.makeText(
                        this,
                        "请详细描述您遇到的问题，客服会及时联系您",
                        Toast.LENGTH_LONG
                    ).show()
                    return@subscribeClicks
                }

                val dialogApi = DialogApi2(this)
                dialogApi.sendMessage(
                    SessionManager.currentUser.id,
                    SessionManager.bootstrap.system_user,
                    99,
                    IMText().apply {
                        msg = feedback
                    },
                    {
                        Toast.makeText(
                            this,
                            "感谢您的配合，客服会尽快处理您的意见反馈。",
                            Toast.LENGTH_LONG
                        ).show()
                        // Clearing the field also fires the text-change subscription, which sets
                        // the button back to its inactive style.
                        findViewById<EditText>(R.id.input_content).setText("")
                    }
                )
            }

        ViewClickHelper(findViewById(R.id.btn_back))
            .subscribeClicks {
                finish()
            }
    }

}
