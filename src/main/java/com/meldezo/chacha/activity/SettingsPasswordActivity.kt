/*
 * Collects a phone number, an SMS verification code and a new password, then submits them through
 * UserApi.getlogin along with the current user id. Typing an 11-digit phone triggers
 * UserApi.getPhone, whose result sets or clears validatedPhone. The send-code button accepts only
 * a number that equals validatedPhone or the current user's own phone. After a code is sent, a
 * 60-step countdown disables the send button until it completes. The submit handler checks phone
 * length, matching passwords and a four-character code in that order, and stops at the first
 * failure.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.api.UserApi
import app.config.AppConfig
import app.config.SessionManager
import app.util.TimerHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity

class SettingsPasswordActivity : BaseActivity() {
    /**
     * Last phone number accepted by the getPhone lookup; it is empty when no number has been
     * accepted or the latest lookup rejected one.
     */
    private var validatedPhone = ""

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_password)
        setFullScreen(this, true)
        ViewLayoutHelper.scaleChildViews(this, window.decorView.rootView)

        initViews()
        // Clears the base class flag disposeOnStop; the countdown and the phone text subscription
        // are registered through addDisposable.
        disposeOnStop = false
    }

    private fun initViews() {

        ViewClickHelper(findViewById(R.id.btn_send_verify_code))
            .subscribeClicks {
                val phone = findViewById<EditText>(R.id.input_phone).text.toString()

                if (phone.isEmpty() || phone.length != 11) {
                    Toast.makeText(
                        this,
                        "请填写手机号码",
                        Toast.LENGTH_LONG
                    ).show()
                    return@subscribeClicks
                }

                // A number passes if the lookup accepted it or if it equals the current user's
                // phone, so re-entering one's own number works even before getPhone answers.
                if (validatedPhone != phone && phone != SessionManager.currentUser.phone) {
                    Toast.makeText(
                        this,
                        "该手机号码已被使用,请重新输入",
                        Toast.LENGTH_LONG
                    ).show()
                    return@subscribeClicks
                }

                UserApi(this).sendVerifyCode(
                    findViewById<EditText>(R.id.input_phone).text.toString(),
                    AppConfig.tabIndex,
                    {
                        Toast.makeText(this, "短信验证码发送成功", Toast.LENGTH_LONG).show()

                        // Counts down from 60: onStart disables the button, each tick shows the
                        // remaining seconds, and completion restores the label and enables the
                        // button again.
                        addDisposable(
                            TimerHelper().countdownRemaining(
                                60,
                                onStart = {
                                    findViewById<Button>(R.id.btn_send_verify_code).isEnabled = false
                                },
                                onNext = {
                                    findViewById<Button>(R.id.btn_send_verify_code).text =
                                        "剩余${it}秒"
                                },
                                onComplete = {
                                    findViewById<Button>(R.id.btn_send_verify_code).text =
                                        "获取验证码"
                                    findViewById<Button>(R.id.btn_send_verify_code).isEnabled = true
                                }
                            )
                        )
                    }
                )
            }

        addDisposable(
            ViewClickHelper(findViewById(R.id.input_phone))
                .subscribeTextChanges {
                    // Only 11-character values trigger a lookup; shorter or longer edits leave
                    // validatedPhone unchanged.
                    if (it.length == 11) {
                        UserApi(this).getPhone(it, { userId ->
                            if (userId == "2" || userId.toInt() == SessionManager.currentUser.id) {
                                validatedPhone = it
                            } else {
                                Toast.makeText(
                                    this,
                                    "该手机号码已被使用",
                                    Toast.LENGTH_LONG
                                ).show()
                                validatedPhone = ""
                            }
                        })
                    }
                }
        )

        ViewClickHelper(findViewById(R.id.btn_back))
            .subscribeClicks {
                finish()
            }

        ViewClickHelper(findViewById(R.id.btn_submit))
            .subscribeClicks {
                val phone = findViewById<EditText>(R.id.input_phone).text.toString()
                if (phone.length != 11) {
                    Toast.makeText(this, "请输入您的手机号码", Toast.LENGTH_LONG).show()
                    return@subscribeClicks
                }

                val password = findViewById<EditText>(R.id.pwd).text.toString()
                val passwordConfirm = findViewById<EditText>(R.id.pwd_confirm).text.toString()

                // Both entries must match and be at least six characters long; for example,
                // "abc123" entered twice passes, while "abc12" entered twice fails.
                if (password != passwordConfirm || passwordConfirm.length < 6) {
                    Toast.makeText(this, "请输入6-20 位登录密码", Toast.LENGTH_LONG).show()
                    return@subscribeClicks
                }

                val verifyCode = findViewById<EditText>(R.id.verify_code).text.toString()
                // Requires exactly four characters.
                if (verifyCode.length != 4) {
                    Toast.makeText(this, "请输入4位短信验证码", Toast.LENGTH_LONG).show()
                    return@subscribeClicks
                }

                UserApi(this).getlogin(
                    SessionManager.currentUser.id,
                    phone,
                    password,
                    verifyCode,
                    {
                        Toast.makeText(this, "密码修改成功", Toast.LENGTH_LONG).show()
                        finish()
                    }
                )
            }
    }


}
