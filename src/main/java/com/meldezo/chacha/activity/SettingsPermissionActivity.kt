/*
 * Shows one row per permission group with an enabled or go-to-settings status, and requests that
 * group when its row is tapped. buildOptions queries PermissionHelper for location, camera,
 * microphone, storage and overlay. The activity registers itself as the OptionView click listener
 * and matches rows by their title text. After a request grants permissions, onPermissionsGranted
 * rebuilds the rows so their status reflects the new state.
 */
package com.meldezo.chacha.activity

import android.Manifest
import android.os.Bundle
import app.config.SessionManager
import app.util.PermissionHelper
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.view.OptionView

class SettingsPermissionActivity : BaseActivity(), OptionView.OnOptionItemClickListener {

    /**
     * Status labels for granted and not-granted rows; getStatusText picks between them.
     */
    private val enabledText = "已开启"

    private val disabledText = "去设置"
    /**
     * Row titles also serve as the keys onOptionItemClick matches on, so each title must stay
     * distinct.
     */
    private val locationText = "允许访问位置信息"
    private val cameraText = "允许使用相机功能"
    private val microphoneText = "允许使用麦克风功能"
    private val storageText = "允许使用文件存储和访问功能"
    private val overlayText = "允许在其他应用上层显示"

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_permissions)
        setFullScreen(this, true)
        ViewLayoutHelper.scaleChildViews(this, window.decorView.rootView)

        findViewById<OptionView>(R.id.options_area).setOnOptionItemClickListener(this)

        initViews()
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Rebuilds every row from fresh permission checks; this call passes no width, unlike the
        // first setItems in initViews.
        findViewById<OptionView>(R.id.options_area).setItems(buildOptions())
    }

    private fun initViews() {

        // First population of the rows, passing a width computed by SessionManager.scaleWidth375.
        findViewById<OptionView>(R.id.options_area).setItems(
            buildOptions(),
            SessionManager.scaleWidth375(335f)
        )

        ViewClickHelper(findViewById(R.id.btn_back))
            .subscribeClicks {
                finish()
            }
    }

    private fun buildOptions(): List<OptionView.OptionItem> {
        // A group counts as granted only when filterDenied returns nothing for all of its
        // permissions. For example, if fine location is granted but coarse is denied, the location
        // row shows the go-to-settings label.
        val locationPermissionGranted = PermissionHelper.filterDenied(
            this, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ).size == 0

        val cameraPermissionGranted = PermissionHelper.filterDenied(
            this, arrayOf(
                Manifest.permission.CAMERA
            )
        ).size == 0

        val audioPermissionGranted = PermissionHelper.filterDenied(
            this, arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
        ).size == 0

        val storagePermissionGranted = PermissionHelper.filterDenied(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ).size == 0

        // Overlay is checked through canDrawOverlays instead of filterDenied.
        val overlayPermissionGranted = PermissionHelper.canDrawOverlays(this)

        return listOf(
            OptionView.OptionItem(
                title = locationText,
                arrowDesc = getStatusText(locationPermissionGranted)
            ),
            OptionView.OptionItem(
                title = cameraText,
                arrowDesc = getStatusText(cameraPermissionGranted)
            ),
            OptionView.OptionItem(
                title = microphoneText,
                arrowDesc = getStatusText(audioPermissionGranted)
            ),
            OptionView.OptionItem(
                title = storageText,
                arrowDesc = getStatusText(storagePermissionGranted)
            ),
            OptionView.OptionItem(
                title = overlayText,
                arrowDesc = getStatusText(overlayPermissionGranted)
            )
        )
    }

    private fun getStatusText(isEnabled: Boolean): String {
        return if (isEnabled) enabledText else disabledText
    }

    override fun onOptionItemClick(option: OptionView.OptionItem) {
        // Dispatches on the tapped row's title; a title that matches none of the five texts does
        // nothing.
        when (option.title) {
            locationText -> {
                PermissionHelper.requestLocationPermissions(this)
            }
            cameraText -> {
                PermissionHelper.requestCameraPermissions(this)
            }
            microphoneText -> {
                PermissionHelper.requestAudioPermissions(this)
            }
            storageText -> {
                PermissionHelper.requestStoragePermissions(this)
            }
            overlayText -> {
                PermissionHelper.requestOverlayPermission(this)
            }
        }
    }

}
