/*
 * Lets the current user pick a gender and, once the agreement dialog has been accepted, saves it
 * to the server before moving on to HomeActivity. Tapping a row recolours both rows and stores the
 * matching GenderIcons value. Submit is refused until a value is set, and it opens the privacy
 * NoticeDialog while agreed is false. On success the cached session user gets the new gender. A
 * female choice shows ChargeGuideDialog instead of leaving, and onAnchorClicked then decides how
 * HomeActivity is opened.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import app.api.UserApi
import app.config.GenderIcons
import app.config.SessionManager
import app.dialog.ChargeGuideDialog
import app.dialog.NoticeDialog
import app.util.DpInsets
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

class LoginGenderActivity : BaseActivity(), NoticeDialog.OnDialogNoticeListener, ChargeGuideDialog.AnchorListener {
    // 0 until a gender has been picked
    private var gender = 0
    /**
     * Set only in onConfirm and never cleared, so after one confirmation later submits call login
     * directly.
     */
    private var agreed: Boolean = false

    /**
     * Its listener is attached in onCreate, and it is shown only from login's success branch for
     * the female value.
     */
    private val anchorDialog = ChargeGuideDialog()

    /**
     * Built at construction, so descHtml holds SessionManager.bootstrap.agreement as read then;
     * later changes to bootstrap do not reach this dialog.
     */
    private val privacyDialog = NoticeDialog().apply  {
        dialogWidth = dpToPx(270f)
        titleText = "用户协议及隐私政策"
        descHtml = SessionManager.bootstrap.agreement
        wrapContent = false
        confirmText = "同意"
        cancelText = "不同意"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_gender)
        setFullScreen(this)

        layoutViews()
        bindClickListeners()

        anchorDialog.setOnAnchorButtonClickedListener(this)
    }

    private fun bindClickListeners() {
        // Both handlers restyle the rows before assigning gender, each passing its own row to
        // updateGenderSelection.
        ViewClickHelper(findViewById<View>(R.id.radio_male)).onClick {
            updateGenderSelection(findViewById<View>(R.id.radio_male))
            gender = GenderIcons.maleValue
        }

        ViewClickHelper(findViewById<View>(R.id.radio_female)).onClick {
            updateGenderSelection(findViewById<View>(R.id.radio_female))
            gender = GenderIcons.femaleValue
        }

        ViewClickHelper(findViewById<Button>(R.id.btn_submit)).onClick {
            // Zero marks "nothing picked", so this check depends on neither maleValue nor
            // femaleValue being 0.
            if (gender == 0) {
                Toast.makeText(this, "请先选择您的性别", Toast.LENGTH_LONG).show()
                return@onClick
            }
            if (!agreed) {
                // The listener is set again before every show so that onConfirm and onCancel come
                // back to this activity.
                privacyDialog.apply { setOnDialogNoticeListener(this@LoginGenderActivity) }.show(supportFragmentManager, "priavcy")
            } else {
                login()
            }
        }
    }

    private fun layoutViews() {
        ViewLayoutHelper.applySizeDp(findViewById<TextView>(R.id.page_title), insets = DpInsets(top = 91.5f, bottom =  28f))
        ViewLayoutHelper.applySizeDp(findViewById<View>(R.id.radio_male), 285f, 60f, DpInsets(top = 80.5f))
        ViewLayoutHelper.applySizeDp(findViewById<TextView>(R.id.text_male), insets = DpInsets(left = 64.5f))
        ViewLayoutHelper.applySizeDp(findViewById<ImageView>(R.id.image_male), 98f, 108.5f, DpInsets(right = 22f))
        ViewLayoutHelper.applySizeDp(findViewById<ImageView>(R.id.image_female), 98f, 108.5f, DpInsets(right = 22f))
        ViewLayoutHelper.applySizeDp(findViewById<View>(R.id.radio_female), 285f, 60f, DpInsets(top = 55.5f))
        ViewLayoutHelper.applySizeDp(findViewById<Button>(R.id.btn_submit), 285f, 45f, DpInsets(top = 95.5f))
    }

    private fun updateGenderSelection(select: View) {
        // Any view other than radio_male takes the female branch. For example, tapping female
        // passes radio_female, so female gets the orange background and white text while male goes
        // back to the white background and title_normal colour.
        if (select == findViewById<View>(R.id.radio_male)) {
            findViewById<View>(R.id.radio_male).setBackgroundResource(R.drawable.btn_bg_orange_normal)
            findViewById<TextView>(R.id.text_male).setTextColor(SessionManager.getColorCompat(this, 2131099698))
            findViewById<ImageView>(R.id.image_male).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.image_female).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.text_female).setTextColor(SessionManager.getColorCompat(this, R.color.title_normal))
            findViewById<View>(R.id.radio_female).setBackgroundResource(R.drawable.btn_bg_white_normal)
        } else {
            findViewById<View>(R.id.radio_male).setBackgroundResource(R.drawable.btn_bg_white_normal)
            findViewById<TextView>(R.id.text_male).setTextColor(SessionManager.getColorCompat(this, R.color.title_normal))
            findViewById<ImageView>(R.id.image_male).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.image_female).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_female).setTextColor(SessionManager.getColorCompat(this, R.color.white))
            findViewById<View>(R.id.radio_female).setBackgroundResource(R.drawable.btn_bg_orange_normal)
        }
    }

    private fun login() {
        showLoadingDialog(this)
        // Only the user id and gender carry values here; the three other fields are sent as empty
        // strings.
        UserApi(this).updateProfile(
            SessionManager.currentUser.id,
            "", gender, "", "",
            {
                // The session copy changes only after the server accepts the update, and it is
                // then written out with save2Cache.
                SessionManager.currentUser.gender = gender
                SessionManager.currentUser.save2Cache()
                // Any non-female value goes straight to HomeActivity and closes this screen. The
                // female value keeps the activity open, hides the loading dialog and waits for the
                // guide's button in onAnchorClicked.
                if (gender != GenderIcons.femaleValue) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                } else {
                    dismissLoadingDialog()
                    anchorDialog.show(supportFragmentManager, "anchor")
                }
            },
            {
                // After a failure the user stays here with gender and agreed unchanged, so
                // pressing submit again retries without the agreement dialog.
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                dismissLoadingDialog()
            }
        )
    }

    override fun onAnchorClicked(toRegister: Boolean) {
        if (toRegister) {
            // The refresh is not awaited; the activity starts HomeActivity and finishes right
            // away, and the session user is replaced whenever the callback runs.
            UserApi().getCurrentUser(SessionManager.currentUser.id, { user ->
                SessionManager.setCurrentUser(user)
                SessionManager.currentUser.save2Cache()
            })
            val intent = Intent(this, HomeActivity::class.java)
            // The verify jump action makes HomeActivity open the profile tab and ID verification.
            intent.putExtra(HomeActivity.JUMP_ACTION_EXTRA, HomeActivity.VERIFY_ACTION)
            startActivity(intent)
            finish()
        } else {
            // Declining the guide opens HomeActivity without any jump extra.
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * The option argument is ignored; confirming takes the same login path that submit takes once
     * agreed is true.
     */
    override fun onConfirm(option: NoticeDialog.Option?) {
        agreed = true
        privacyDialog.dismiss()
        login()
    }

    /**
     * Declining leaves agreed false, so the next submit shows the agreement dialog again.
     */
    override fun onCancel() {
    }
}
