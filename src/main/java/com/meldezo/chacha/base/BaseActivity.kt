/*
 * Shared base for the app's activities: it locks portrait orientation, starts session, location
 * and push setup on creation, and records screen metrics into SessionManager the first time
 * setFullScreen runs. Subclasses register RxJava subscriptions through addDisposable, which keeps
 * them in one CompositeDisposable. That composite is cleared on stop (unless disposeOnStop is
 * false) and on destroy, and rebuilt on the next add. A static resumed flag, toggled in onResume
 * and onPause, tells other code whether any of these activities is in the foreground. Permission
 * results go through onRequestPermissionsResult, which calls the onPermissionsGranted hook only
 * when every requested permission is held.
 */
package com.meldezo.chacha.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.avchat.CallManager
import app.config.SessionManager
import app.push.PushConfig
import app.util.ViewLayoutHelper
import app.util.PermissionHelper
import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.activity.HomeActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import ui.backpress.BackPressHandler
import app.ui.dialog.LoadingDialog

open class BaseActivity : AppCompatActivity() {
    var loadingDialog: LoadingDialog? = null
    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * When false, onStop leaves subscriptions running; onDestroy still disposes them.
     */
    var disposeOnStop = true

    fun setFullScreen(context: Context, supportImmersive: Boolean = false){
        // Window changes are best effort: any exception is swallowed so screen setup never stops
        // the caller.
        try {
            supportActionBar?.hide()
            window.also {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (supportImmersive){
                    // Layout fullscreen lets content draw under the transparent status bar; the
                    // light flag also asks for dark status bar icons.
                    it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                } else {
                    it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
                it.statusBarColor = Color.TRANSPARENT
            }
        } catch (e : Exception){}

        val c = SessionManager
        // Metrics are captured only while statusBarHeight is still 0, so later calls from any
        // activity skip this block.
        if (c.statusBarHeight == 0){
            c.statusBarHeight = getStatusBarHeight(context)
            c.noOpInt(resources.displayMetrics.densityDpi)
            c.displayDensity = resources.displayMetrics.density
            c.screenWidth = resources.displayMetrics.widthPixels
            c.screenHeight = resources.displayMetrics.heightPixels
        }
    }

    fun showLoadingDialog(context: Context) {
        loadingDialog = LoadingDialog(context).also { d ->
            d.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            d.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            // The ARGB literal is out of Int range and so is a Long, hence toInt; the 0xff alpha
            // makes the full-screen background opaque.
            d.setBackgroundColor(0xff2a5caa.toInt())
            d.show()
        }
    }

    fun dismissLoadingDialog(){
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        supportFragmentManager
        // Runs for every subclass on each creation: fetch the registration id, look up the last
        // location, bind the push account.
        SessionManager.fetchRegistrationId(this)
        PermissionHelper.findLastLocation(this, this)
        PushConfig.bindCurrentUserAccount(this)
    }

    open fun onPermissionsGranted(requestCode: Int) {}

    override fun onBackPressed() {
        // BackPressHandler gets the fragment manager first; the default back behaviour runs only
        // when it returns false.
        if (!BackPressHandler.handleBackPress(supportFragmentManager)){
            super.onBackPressed()
        }
    }

    override fun onPause() {
        // resumed is shared by all instances; since Android pauses the old activity before
        // resuming the next, it ends true while any one of them is in front.
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
    }

    override fun onStart() {
        // Each starting activity becomes the context CallManager works with.
        CallManager.context = this
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        dismissLoadingDialog()
        if (disposeOnStop){
            // After dispose, a CompositeDisposable disposes anything added to it at once, so
            // addDisposable swaps in a fresh one.
            disposables.clear()
            disposables.dispose()
        }
    }

    override fun onDestroy() {
        disposables.clear()
        disposables.dispose()
        loadingDialog?.hide()
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable) {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    fun finishToHome() {
        // With one entry in activityStack, HomeActivity is started before finishing; otherwise
        // this activity only finishes.
        if (ChachaApplication.activityStack.size == 1){
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // allowed turns false if any permission is still missing; e.g. results for [A, B] with A
        // granted and B denied leave it false, so onPermissionsGranted is not called.
        var allowed = true
        var i = 0
        for (result in grantResults){
            // The check reads the live permission state, not the grantResults value; -1 is
            // PERMISSION_DENIED.
            val hasPermission = ContextCompat.checkSelfPermission(this, permissions[i++]) != -1
            if (!hasPermission){
                allowed = false
                // The settings dialog is offered only when the system reports no rationale should
                // be shown for the denied permission; each dialog's button opens this app's
                // details page in system settings.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i -1])){
                    val c = SessionManager
                    if (requestCode == c.bannedRole){
                        // 0 is PERMISSION_GRANTED: for bannedRole the location dialog appears only
                        // if none of the results was granted.
                        if (!grantResults.contains(0)){
                            ViewLayoutHelper.showConfirmDialog(this, "请求位置权限", "【位置信息可以帮助您发现身边的主播。\n如禁用将导致部分功能无法正常使用，需要到设置页面手动授权", "去授权", {
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data = Uri.fromParts("package", packageName, null)
                                })
                            })
                        }
                    } else if (requestCode == c.memberRole){
                        ViewLayoutHelper.showConfirmDialog(this, "请求相机权限", "相机权限用于拍摄和视频相关功能。\n如禁用将导致部分功能无法正常使用，需要到设置页面手动授权", "去授权", {
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", packageName, null)
                            })
                        })
                    } else if (requestCode == c.vipRole){
                        ViewLayoutHelper.showConfirmDialog(this, "请求录音权限", "录音权限用于语音和通话相关功能。\n如禁用将导致部分功能无法正常使用，需要到设置页面手动授权", "去授权", {
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", packageName, null)
                            })
                        })
                    } else if (requestCode == c.guestRole){
                        ViewLayoutHelper.showConfirmDialog(this, "请求文件存储和访问权限", "文件存储和访问权限用于读取和保存图片等文件。\n如禁用将导致部分功能无法正常使用，需要到设置页面手动授权", "去授权", {
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", packageName, null)
                            })
                        })
                    }
                }
            }
        }
        if (allowed){
            onPermissionsGranted(requestCode)
        }
    }

    fun dpToPx(dp: Float): Int {
        val scale = SessionManager.scaleWidth375(dp)
        return scale
    }

    companion object {
        fun getStatusBarHeight(context: Context): Int {
            var statusBarHeight = -1
            try {
                val clazz = Class.forName("com.android.internal.R\$dimen")
                val obj = clazz.newInstance()
                // The internal dimen field holds a resource id, read by reflection and then
                // resolved to pixels; any failure leaves the result at -1.
                val height = clazz.getField("status_bar_height")[obj].toString().toInt()
                statusBarHeight = context.resources.getDimensionPixelSize(height)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return statusBarHeight
        }

        private var resumed = false

        /**
         * Read-only view of the shared resumed flag for code outside this class.
         */
        val isActivityResumed
            get() = resumed
    }
    open fun initData() {}
}
