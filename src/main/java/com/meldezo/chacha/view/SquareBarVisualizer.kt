/*
 * Draws a row of vertical bars that follow the waveform of a playing audio session. setPlayer
 * attaches an Android Visualizer to the session id. Each waveform capture is stored in mBytes, and
 * invalidate() schedules onDraw, which maps the samples to bar heights. Before any capture arrives
 * the bars get random heights, and while loading is set only a text label is drawn.
 */
package com.meldezo.chacha.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View

/**
 * @Description: 正方形条状频谱
 */
class SquareBarVisualizer : View {
    lateinit var mVisualizer: Visualizer


    private val mPaint: Paint by lazy { Paint() }
    /**
     * Latest waveform capture, written by the capture listener and read by onDraw; null until the
     * first capture arrives.
     */
    var mBytes: ByteArray? = null
    val density = 56f//密度，越大色块越小
    val gap = 4//距离

    var color = Color.BLUE //颜色默认为蓝色

    /**
     * 加载中
     */
    private var loading: Boolean = false

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs, defStyle)
    }

    @SuppressLint("ResourceType")
    fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {

    }

    fun setSetLoading(loading: Boolean) {
        this.loading = loading
    }


    override fun onDraw(canvas: Canvas) {
        // Slot width per bar; e.g. a 1120 px wide view gives 20 px slots and, with gap 4, 16 px
        // thick lines.
        val w = width / density//每个色块所占宽度
        // Bars are painted with the public color property.
        mPaint.color = color
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = w - gap
        val base = height * .95f//底部基准高度
        if (loading) {
            canvas.drawText("音频加载中...", width / 2f, height / 2f, mPaint)
        } else {
            if (mBytes != null) {
                // rate spreads the 56 bars over the whole capture: with a 1024-byte capture rate
                // is about 18.29, and bar 55 reads index ceil(1005.7) = 1006.
                val rate: Float = mBytes!!.size / density
                for (i in 0 until density.toInt()) {
                    val idx = Math.ceil(i * rate.toDouble())
                        .toInt()//当前采样点下标
                    // abs of a byte is 0..128, so adding 128 gives 128..256, and toByte wraps that
                    // to -128..0; t then runs from 0 for sample 0, through height/2 for sample 64,
                    // to height for sample -128.
                    val t = height + (Math.abs(mBytes!![idx].toInt()) + 128)
                        .toByte() * height / 128f //计算高度
                    val x = i * w + w / 2
                    // Each line spans y to y + t, so every bar is centred on base/2.
                    val y = (base - t) / 2
                    canvas.drawLine(x, y + t, x, y, mPaint)
                }
            } else {
                for (i in 0 until density.toInt()) {
                    val x = i * w + w / 2//横坐标
                    val t = height * Math.random()//矩形高度
                    val y = (base - t.toFloat()) / 2
                    canvas.drawLine(x, (y + t).toFloat(), x, y, mPaint)
                }
            }
        }
        super.onDraw(canvas)
    }

    fun setPlayer(player: Int) {
        loading = false
        // A previous Visualizer is released before a new session is attached.
        if (this::mVisualizer.isInitialized) mVisualizer.release()
        mVisualizer = Visualizer(player)
        // Kept disabled while it is configured, because a Visualizer accepts a new captureSize
        // only when it is disabled.
        mVisualizer.enabled = false
        // 获取指定音乐的频谱或波形数据的大小范围
        mVisualizer.captureSize = Visualizer.getCaptureSizeRange()[1]
        // 设置数据监听器
        mVisualizer.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {

            override fun onFftDataCapture(visualizer: Visualizer, bytes: ByteArray, samplingRate: Int) {

            }

            // Only waveform data is requested (waveform true, FFT false), at half the maximum
            // capture rate.
            override fun onWaveFormDataCapture(
                visualizer: Visualizer,
                bytes: ByteArray,
                samplingRate: Int
            ) {
                mBytes = bytes
                invalidate()
            }

        }, Visualizer.getMaxCaptureRate() / 2, true, false)
        mVisualizer.enabled = true
    }

    override fun onDetachedFromWindow() {
        if (this::mVisualizer.isInitialized) mVisualizer.release()
        super.onDetachedFromWindow()
    }

}
