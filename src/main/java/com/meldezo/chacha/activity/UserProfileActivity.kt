/*
 * Hosts a UserProfileFragment for the user id passed in the "user" extra and links the video,
 * message and audio buttons to SessionManager calls for that user. The fragment reports loaded
 * data through onDataReload, which stores the UserInfo, and until that happens every button does
 * nothing. onPermissionsGranted starts a video or audio call depending on the role. The error
 * callback of that call opens the recharge dialog for two specific error codes. The dialog closes
 * itself through onRechargeSuccess.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.config.AppConfig
import app.config.SessionManager
import app.dialog.RechargeDialog
import app.dialog.UserProfileFragment
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.user.UserInfo

class UserProfileActivity : BaseActivity(), UserProfileFragment.DataReloadListener, RechargeDialog.RechargeCallback {
    /**
     * Holds the user id read from the extra; 0 means it was missing, and onCreate finishes on that
     * value.
     */
    private var paramType: Int = 0
    /**
     * Stays null until the fragment's first onDataReload, and every click and permission handler
     * checks it before use.
     */
    private var userInfo: UserInfo? = null
    /**
     * One dialog instance is created with the activity and reused for every show and dismiss.
     */
    private val rechargeDialog: RechargeDialog = RechargeDialog().also {
        it.title = "您的钻石余额已不足"
    }

    /**
     * Called from onResume, so these click subscriptions are made again on each resume, and each
     * one is registered through addDisposable.
     */
    fun setupPaymentButtons() {
        val btn_video = findViewById<LinearLayout>(R.id.btn_video)
        addDisposable(ViewClickHelper(btn_video).subscribeClicks {
            if (userInfo != null) {
                // The loading dialog is shown before control passes to SessionManager, and nothing
                // in this class hides it.
                showLoadingDialog(this)
                SessionManager.startVideoCall(
                    this@UserProfileActivity,
                    userInfo!!
                )
            }
        })
        val btn_message = findViewById<LinearLayout>(R.id.btn_message)
        addDisposable(ViewClickHelper(btn_message).subscribeClicks {
            if (userInfo != null) {
                showLoadingDialog(this)
                SessionManager.startChat(
                    this@UserProfileActivity,
                    userInfo!!
                )
            }
        })
        val btn_audio = findViewById<LinearLayout>(R.id.btn_audio)
        addDisposable(ViewClickHelper(btn_audio).subscribeClicks {
            if (userInfo != null) {
                showLoadingDialog(this)
                SessionManager.startAudioCall(
                    this@UserProfileActivity,
                    userInfo!!
                )
            }
        })
    }

    private fun setImmersive() {
        val decorView = window.decorView

        ViewLayoutHelper.scaleViewTree(decorView.getRootView())
    }

    /**
     * A null error does nothing. Only sessionExpiredCode or timeoutCode open the recharge dialog,
     * and any other code is ignored here.
     */
    private fun handlePayError(e: ApiError?) {
        if (e != null) {
            if (e.code == AppConfig.sessionExpiredCode
                || e.code == AppConfig.timeoutCode
            ) {
                showRechargeDialog()
            }
        }
    }

    private fun showRechargeDialog() {
        rechargeDialog.show(getSupportFragmentManager(), "charge")
    }

    override fun onRechargeSuccess() {
        rechargeDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_profile)
        setFullScreen(this)
        // The extra is passed to the fragment as a user id, and 0 means it is missing. finish()
        // does not return, so onCreate returns right after it on that path.
        paramType = this.getIntent().getIntExtra(getTypeExtraKey(), 0)
        if (paramType == 0) {
            finish()
            return
        }
        setImmersive()

        val fragmentManager = getSupportFragmentManager()
        val transaction = fragmentManager.beginTransaction()
        val fragment = UserProfileFragment()
        // The user id is set on the fragment before the transaction commits, so the fragment
        // already has it when it is attached.
        fragment.userId = paramType
        fragment.setOnDataReloadListener(this)
        transaction.replace(R.id.frg_container, fragment)
        transaction.commit()
        // Registering this activity lets the dialog call onRechargeSuccess, which dismisses it.
        rechargeDialog.setOnRechargeSuccessListener(this)
    }

    override fun onResume() {
        super.onResume()
        setupPaymentButtons()
    }

    /**
     * Updates the video price label first and then stores the user, which enables the three
     * buttons and onPermissionsGranted.
     */
    override fun onDataReload(userInfo: UserInfo) {
        val text_video_price = findViewById<TextView>(R.id.text_video_price)
        text_video_price.setText(userInfo.video_price)
        this.userInfo = userInfo
    }

    /**
     * memberRole starts a video call and vipRole starts an audio call, both routing failures to
     * handlePayError; any other role, or a null user, does nothing.
     */
    override fun onPermissionsGranted(role: Int) {
        if (userInfo != null) {
            if (role == SessionManager.memberRole) {
                showLoadingDialog(this)

                SessionManager.startVideoCall(
                    this,
                    userInfo!!,
                    { e: ApiError? -> handlePayError(e) })
            } else if (role == SessionManager.vipRole) {
                showLoadingDialog(this)
                SessionManager.startAudioCall(
                    this,
                    userInfo!!,
                    { e: ApiError? -> handlePayError(e) })
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    companion object {
        /**
         * The same value is returned by getTypeExtraKey, which onCreate uses to read the user id.
         */
        val EXTRA_TYPE = "user"

        fun getTypeExtraKey(): String {
            return EXTRA_TYPE;
        }
    }
}
