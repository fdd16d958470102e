/*
 * Animates the shown number toward a target in runCount equal steps spaced delay milliseconds
 * apart, driven by messages to its own Handler. animateTo sets the target and direction. Each
 * message advances startValue, prints it to two decimals and reschedules itself until the target
 * is reached.
 */
package com.meldezo.chacha.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 数值变化动画的TextView
 */
class NumTextView : AppCompatTextView {

    private val updateWhat = 100
    var delay = 20L
    var runCount = 20
    var increase = true
    private lateinit var mHandler: Handler
    private var endValue: Float = 0f
    var startValue: Float = 0f
    private var step: Float = 0f

    val isAnimating: Boolean
        get() = step != 0f

    constructor(context: Context) : super(context) {
        initHandler()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initHandler()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initHandler()
    }

    /**
     * 初始化Handler
     */
    fun initHandler() {
        mHandler = Handler(Handler.Callback { msg ->
            if (msg.what == updateWhat) {
                if (step == 0f) {
                    // Computed once per run: from 0 to 10 with runCount 20, step is 50, each tick
                    // adds 0.5, and the value reaches 10 after 20 ticks.
                    step = (endValue - startValue) * 100 / runCount
                }
                startValue += step / 100
                // Any overshoot is clamped to the target, and zeroing step ends the run and lets
                // isAnimating turn false.
                if (increase && startValue >= endValue || !increase && startValue <= endValue) {
                    startValue = endValue
                    endValue = 0f
                    step = 0f
                }
                text = String.format("%.2f", startValue)
                if (step != 0f) mHandler.sendEmptyMessageDelayed(updateWhat, delay)
            }
            true
        })
    }

    /**
     * 动态的给字段赋值
     */
    fun animateTo(value: Float) {
        if (!isAnimating) {
            endValue = value
            if (startValue == 0f) {
                // 起始值为0时读取当前显示的值作为起始值
                startValue = text.toString().toFloat()
            }
            increase = endValue > startValue
            mHandler.sendEmptyMessage(updateWhat)
        }
    }
}
