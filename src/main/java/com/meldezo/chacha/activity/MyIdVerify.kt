/*
 * Shows one of three identity-verification panels based on the cached user's idVerify flag, lets
 * the user submit a real name and ID number through UserApi, and reports back to the caller when
 * closed. setupViews picks the panel and wires the back button, the ID-field styling and the
 * submit button. The submit success callback updates the SessionManager user, saves it to cache,
 * switches the panel and sets idVerified, which finishWithResult reads on exit. Each show method
 * makes exactly one panel visible and hides the other two.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.UserApi
import app.config.SessionManager
import app.dialog.MyProfileFragment
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity

class MyIdVerify : BaseActivity() {

    /**
     * Becomes true only after a successful submission in this activity instance, and decides
     * whether finishWithResult sets a result code.
     */
    private var idVerified = false

    /**
     * Both the back key and the back button use this, so either exit reports a completed
     * submission. If nothing was submitted, no result is set.
     */
    private fun finishWithResult() {
        if (idVerified) {
            setResult(MyProfileFragment.verifyRequestCode)
        }
        finish()
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_verify)
        setFullScreen(this,true)

        setupViews()
    }

    private fun setupViews() {

        val rootView = window.decorView.rootView
        ViewLayoutHelper.scaleViewTree(rootView)

        // A value of 1 shows the verified result, 0 shows the entry form, and any other value
        // shows the pending panel.
        if(SessionManager.getCurrentUser().idVerify == 1){
            showResult()
        } else if (SessionManager.getCurrentUser().idVerify == 0) {
            showEditArea()
        } else {
            showPendingArea()
        }

        ViewClickHelper(findViewById(R.id.btn_back)).subscribeClicks {
            finishWithResult()
        }

        // This only restyles the submit button and does not disable it, so the click handler
        // repeats the length check. For example, 14 characters keeps the cancel look, while 18
        // characters switches to the white-on-gradient look.
        ViewClickHelper(findViewById<EditText>(R.id.edit_id)).subscribeTextChanges { text ->
            val btnSubmit = findViewById<Button>(R.id.btn_submit)
            if (text.length >= 15) {
                btnSubmit.setTextColor(SessionManager.getColorCompat(this, R.color.bg_white))
                btnSubmit.setBackgroundResource(R.drawable.btn_save_gradient)
            } else {
                btnSubmit.setTextColor(SessionManager.getColorCompat(this, R.color.btn_cancel))
                btnSubmit.setBackgroundResource(R.drawable.btn_cancel)
            }
        }

        ViewClickHelper(findViewById<Button>(R.id.btn_submit)).subscribeClicks {
            val realName = findViewById<EditText>(R.id.edit_name).text.toString()
            val idCardNo = findViewById<EditText>(R.id.edit_id).text.toString()
            val inviteCode = findViewById<TextView>(R.id.text_invite).text.toString()

            // An empty name is rejected first, then an ID shorter than 15 characters. Each case
            // shows a toast and returns before any loading dialog opens.
            if (realName == "") {
                Toast.makeText(this, "请填写您的真实姓名", Toast.LENGTH_LONG).show()
                return@subscribeClicks
            } else if (idCardNo.length < 15) {
                Toast.makeText(this, "请填写您的身份证号码", Toast.LENGTH_LONG).show()
                return@subscribeClicks
            }

            showLoadingDialog(this)
            // The loading dialog opened just above is dismissed in both the success and the
            // failure callback.
            UserApi(this).getRealy(
                SessionManager.getCurrentUser().id,
                realName,
                idCardNo,
                inviteCode,
                {
                    Toast.makeText(this, "认证成功", Toast.LENGTH_LONG).show()
                    // Name and ID are stored on the user before the branch, so showResult can read
                    // them back into its text views.
                    SessionManager.getCurrentUser().real_name = realName
                    SessionManager.getCurrentUser().idcard = idCardNo
                    // A response of "1" marks the user verified and sets isAnchor. Any other
                    // response leaves idVerify unchanged and shows the pending panel.
                    if (it == "1") {
                        SessionManager.getCurrentUser().idVerify = 1
                        SessionManager.getCurrentUser().isAnchor = 1
                        showResult()
                    } else {
                        showPendingArea()
                    }
                    // Saving after the branch persists the flags set inside it.
                    SessionManager.getCurrentUser().save2Cache()
                    dismissLoadingDialog()
                    // This is set on both outcomes, so leaving the screen reports a result even
                    // when verification is still pending.
                    idVerified = true
                },
                {
                    // On failure the panel and idVerified stay as they were, so the user can edit
                    // and submit again.
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    dismissLoadingDialog()
                }
            )
        }

    }

    private fun showEditArea() {
        val viewEdit: ConstraintLayout = findViewById(R.id.verify_edit_area)
        viewEdit.setVisibility(View.VISIBLE)
        val viewPending: ConstraintLayout = findViewById(R.id.verify_pending_area)
        viewPending.setVisibility(View.GONE)
        val viewResult: ConstraintLayout = findViewById(R.id.verify_result)
        viewResult.setVisibility(View.GONE)
    }
    private fun showPendingArea() {
        val viewEdit: ConstraintLayout = findViewById(R.id.verify_edit_area)
        viewEdit.setVisibility(View.GONE)
        val viewPending: ConstraintLayout = findViewById(R.id.verify_pending_area)
        viewPending.setVisibility(View.VISIBLE)
        val viewResult: ConstraintLayout = findViewById(R.id.verify_result)
        viewResult.setVisibility(View.GONE)
    }
    /**
     * Also fills the name and ID text views from the cached user, so it must run after those
     * fields are set.
     */
    private fun showResult() {
        val viewEdit: ConstraintLayout = findViewById(R.id.verify_pending_area)
        viewEdit.setVisibility(View.GONE)
        val viewPending: ConstraintLayout = findViewById(R.id.verify_result)
        viewPending.setVisibility(View.VISIBLE)
        val viewResult: ConstraintLayout = findViewById(R.id.verify_edit_area)
        viewResult.setVisibility(View.GONE)
        val tvName = findViewById<TextView>(R.id.user_name)
        tvName.text = SessionManager.getCurrentUser().real_name
        val tvCard = findViewById<TextView>(R.id.user_id_card)
        tvCard.text = SessionManager.getCurrentUser().idcard
    }

}
