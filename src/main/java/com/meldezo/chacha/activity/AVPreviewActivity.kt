/*
 * Shows a full-screen local camera preview with live face beautification. onCreate builds the
 * controller and the beauty dialog, and when PermissionHelper.requestMediaPermissions returns
 * true, or later in onPermissionsGranted, it registers videoFrameFilter and starts a video call
 * whose callbacks attach a surface renderer and show the dialog. Each camera frame then passes
 * through videoFrameFilter, which builds the FURenderer on first use, runs the pixels through it
 * and writes a rotated frame into outFrames. Slider changes from the dialog reach
 * onIntensityChanged, which updates BeautyConfig and, once it exists, the renderer. onDestroy
 * unregisters the filter, releases the renderer and shuts down video and RTC.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.avchat.AvChatController
import app.beauty.BeautyConfig
import app.dialog.BeautyFilterDialog
import app.sms.AVChatStateAdapter
import app.util.PermissionHelper
import app.util.ViewClickHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer
import com.netease.nrtc.sdk.common.VideoFilterParameter
import com.netease.nrtc.sdk.video.VideoFrame
import com.faceunity.FURenderer

class AVPreviewActivity: BaseActivity(), BeautyFilterDialog.IntensityListener {
    private val logTag = "AVPreview"

    private lateinit var avController: AvChatController
    /**
     * The dialog opens in overlay mode, and onCreate sets this activity as its listener, so every
     * slider change arrives in onIntensityChanged.
     */
    private val faceuManager: BeautyFilterDialog = BeautyFilterDialog().apply { overlayMode = true }

    private fun setupLargeRender() {

        // startCall gets this method as both of its callbacks, so whichever one fires builds a
        // fresh renderer here, replacing the one made in onCreate.
        largeRender = AVChatSurfaceViewRenderer(this)
        AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2)

        // addView throws for a view that still has a parent, so any existing parent is detached
        // first.
        if (largeRender.parent != null)
            (largeRender.parent as ViewGroup).removeView(largeRender)

        val textureViewLayout = findViewById<LinearLayout>(R.id.large_size_preview)
        // Clearing the layout drops a renderer from an earlier call, so repeated calls leave
        // exactly one view in it.
        textureViewLayout.removeAllViews()
        textureViewLayout.addView(largeRender)

        largeRender.setZOrderMediaOverlay(false)
        // The layout params exist here because addView gives the view default params for the
        // LinearLayout.
        largeRender.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        largeRender.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        faceuManager.show(supportFragmentManager, "faceu")

    }

    private fun observeAvChatAndStart() {
        // The filter is registered before the call starts; onDestroy passes false with the same
        // object to unregister it.
        AVChatManager.getInstance().observeAVChatState(videoFrameFilter, true)

        avController.startCall(
            100,
            AVChatType.VIDEO, {
                setupLargeRender()
            }, {
                setupLargeRender()
            })
    }

    private lateinit var largeRender: AVChatSurfaceViewRenderer

    private lateinit var fuRenderer: FURenderer

    private val videoFrameFilter = object : AVChatStateAdapter() {
        private var needsSetup = true
        // Starting at 90 means a first frame whose frameRotation is 90 skips the camera-change
        // step, while 270 would call onCameraChange and set framesToSkip to 5.
        private var lastFrameRotation: Int = 90
        private var framesToSkip = 0
        private val initialSkipFrames = 5
        private lateinit var sourceBytes: ByteArray
        private lateinit var rotatedBytes: ByteArray
        override fun onVideoFrameFilter(
            videoFrame: VideoFrame?,
            outFrames: Array<VideoFrame>?,
            parameter: VideoFilterParameter?
        ): Boolean {
            // A null frame or parameter returns true without writing to outFrames.
            if (videoFrame == null) return true
            if (parameter == null) return true

            val buffer = videoFrame.buffer
            val width = buffer.width
            val height = buffer.height
            val rotation = videoFrame.rotation
            val format = buffer.format

            // fuRenderer is first assigned here, on the first non-null frame, so
            // onIntensityChanged only stores the levels until a frame has arrived.
            if (needsSetup) {
                fuRenderer = FURenderer.Builder(this@AVPreviewActivity)
                    .createEGLContext(true)
                    .inputTextureType(0)
                    .setCurrentCameraType(avController.curState)
                    .inputImageOrientation(parameter.frameRotation)
                    .build()
                BeautyConfig.applyTo(fuRenderer)
                fuRenderer.onSurfaceCreated()

                // Both buffers are sized from the first frame, at width*height*3/2 bytes
                // (640x480 gives 460800), and resized below when a later frame's size differs.
                sourceBytes = ByteArray(width * height * 3 / 2)
                rotatedBytes = ByteArray(width * height * 3 / 2)
                needsSetup = false
            }
            // Only sourceBytes is checked, because both buffers are always reallocated together. A
            // switch from 640x480 to 1280x720 gives 1382400 bytes, while 640x480 to 480x640 keeps
            // the same product and needs no reallocation.
            if (sourceBytes.size != width * height * 3 / 2) {
                sourceBytes = ByteArray(width * height * 3 / 2)
                rotatedBytes = ByteArray(width * height * 3 / 2)
            }

            // After a rotation change the next 5 frames skip the beauty output and take the plain
            // rotation path below, giving the renderer time to adjust to the new orientation.
            if (parameter.frameRotation != lastFrameRotation) {
                fuRenderer.onCameraChange(parameter.displayRotation, parameter.frameRotation)
                lastFrameRotation = parameter.frameRotation
                framesToSkip = initialSkipFrames
            }

            // 先处理像素
            var processed = false
            // 将数据交给fu处理
            if (format == 1) {
                buffer.toBytes(sourceBytes)
                // The renderer reads the frame from sourceBytes and writes its result into
                // rotatedBytes at the same width and height.
                fuRenderer.onDrawFrame(sourceBytes, width, height, rotatedBytes, width, height, 13)

                // 跳过前几帧
                if (framesToSkip > 0) {
                    framesToSkip--
                } else {
                    try {
                        // The processed bytes are wrapped, rotated by frameRotation, and emitted
                        // with the original frame's rotation and timestamp; newBuffer is released
                        // once the rotated frame has been stored.
                        val newBuffer = VideoFrame.asBuffer(rotatedBytes, format, width, height)
                        val bufferRotated = newBuffer.rotate(parameter.frameRotation)
                        val videoFrameRotated = VideoFrame(bufferRotated, rotation, videoFrame.timestampMs)
                        outFrames!![0] = videoFrameRotated
                        newBuffer.release()

                        processed = true
                    } catch (e: IllegalAccessException) {
                        Log.e(logTag, "onVideoFrameFilter: ", e)
                    }
                }
            }

            // 处理旋转
            if (!processed) {
                // This branch runs while frames are being skipped, for formats other than 1, and
                // after the caught exception. It always sets processed, so every frame that passes
                // the null checks returns true.
                val bufferRotated = buffer.rotate(parameter.frameRotation)
                val videoFrameRotated = VideoFrame(bufferRotated, rotation, videoFrame.timestampMs)
                outFrames!![0] = videoFrameRotated

                processed = true
            }
            return processed
        }

        // Audio frames pass through untouched.
        override fun onAudioFrameFilter(frame: AVChatAudioFrame?): Boolean {
            return true
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_av_preview)
        setFullScreen(this, true)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        avController = AvChatController(this, null)
        faceuManager.listener = this
        // largeRender is assigned here so it is initialized before the call starts;
        // setupLargeRender replaces it once a call callback fires.
        largeRender = AVChatSurfaceViewRenderer(this)

        // If this returns false, the call starts later from onPermissionsGranted.
        val mediaPermissionChecked = PermissionHelper.requestMediaPermissions(this)
        if (mediaPermissionChecked) {
            observeAvChatAndStart()
        }

        val btnClose = findViewById<View>(R.id.btn_close)
        ViewClickHelper(btnClose).subscribeClicks {
            finish()
        }
    }

    /**
     * The request code is ignored, so any granted request starts the call.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        observeAvChatAndStart()
    }

    /**
     * The effect name is sent to the renderer only when it differs from the one stored here.
     */
    private var lastEffectName = ""
    override fun onIntensityChanged(name: String, value: Float) {
        // Before the first frame only the stored levels change; applyTo hands them to the renderer then.
        val fuRenderer = if (this::fuRenderer.isInitialized) fuRenderer else null
        when (name) {
            "origin" -> {
                // After resetting the options, only the filter name and the blur, red and color
                // levels are pushed to the renderer.
                BeautyConfig.resetOptions()
                fuRenderer?.onFilterNameSelected(name)
                fuRenderer?.onBlurLevelSelected(BeautyConfig.options.blurLevel)
                fuRenderer?.onRedLevelSelected(BeautyConfig.options.redLevel)
                fuRenderer?.onColorLevelSelected(BeautyConfig.options.colorLevel)
            }
            "blur_level" -> {
                fuRenderer?.onBlurLevelSelected(value)
                BeautyConfig.blurLevel = value
            }
            "color_level" -> {
                fuRenderer?.onColorLevelSelected(value)
                BeautyConfig.colorLevel = value
            }
            "red_level" -> {
                fuRenderer?.onRedLevelSelected(value)
                BeautyConfig.redLevel = value
            }
            "cheek_thinning" -> {
                fuRenderer?.onCheekThinningSelected(value)
                BeautyConfig.cheekThinning = value
            }
            "eye_enlarging" -> {
                fuRenderer?.onEyeEnlargeSelected(value)
                BeautyConfig.eyeEnlarging = value
            }
            "intensity_nose" -> {
                fuRenderer?.onIntensityNoseSelected(value)
                BeautyConfig.intensityNose = value
            }
            "intensity_forehead" -> {
                fuRenderer?.onIntensityForeheadSelected(value)
                BeautyConfig.intensityForehead = value
            }
            "intensity_mouth" -> {
                fuRenderer?.onIntensityMouthSelected(value)
                BeautyConfig.intensityMouth = value
            }
            "intensity_chin" -> {
                fuRenderer?.onIntensityChinSelected(value)
                BeautyConfig.intensityChin = value
            }
            "eye_bright" -> {
                fuRenderer?.onEyeBrightSelected(value)
                BeautyConfig.eyeBright = value
            }
            "tooth_whiten" -> {
                fuRenderer?.onToothWhitenSelected(value)
                BeautyConfig.toothWhiten = value
            }
            else -> {
                //  其它特效, 特效滤镜
                if (lastEffectName != name) {
                    fuRenderer?.onFilterNameSelected(name)
                    lastEffectName = name
                    BeautyConfig.name = name
                }
                // A value of 0 or less switches the filter without changing its level or the
                // stored reserved value.
                if (value > 0) {
                    BeautyConfig.reserved = value
                    fuRenderer?.onFilterLevelSelected(value)
                }
            }
        }
    }

    override fun onDestroy() {
        // The filter is detached first, before the renderer it uses is torn down; the video
        // render, preview, video and RTC are then shut down in that order before super.onDestroy.
        AVChatManager.getInstance().observeAVChatState(videoFrameFilter, false)
        // The check is needed because fuRenderer stays unassigned if no frame ever arrived.
        if (this::fuRenderer.isInitialized) {
            fuRenderer.onSurfaceDestroyed()
        }

        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0)
        AVChatManager.getInstance().stopVideoPreview()
        AVChatManager.getInstance().disableVideo()
        AVChatManager.getInstance().disableRtc()
        super.onDestroy()
    }
}
