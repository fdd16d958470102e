/*
 * Draws a round record button: radial ticks from the centre, a white disc over their inner part
 * and a microphone icon on top. A Handler built in initView runs a once-a-second timer. Each
 * message adds 360 / time degrees to sweepAngle, counts timeRemain down and requests a redraw.
 * While isRunning is set, ticks between startAngle and sweepAngle are painted blue instead of red.
 * stopTimer clears the flag and drops any pending messages.
 */
package com.meldezo.chacha.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import app.config.SessionManager
import com.meldezo.chacha.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class RecordButtonView : View {
    var startAngle = 0f
    private var sweepAngle = 0f
    var isRunning = false
    /**
     * Steps per full turn: with 15 steps, each message advances the arc by 24 degrees.
     */
    val time = 15
    var timeRemain = 0
    val mMsgWhat = 1000

    lateinit var mHandler: Handler

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        super.setOnTouchListener(l)
    }

    override fun draw(canvas: Canvas) {
        val radius  = width / 2

        val x_center: Int = width / 2
        val y_center: Int = height / 2
        drawTicks(canvas)
        var paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.isDither = true
        // The disc radius is 3/5 of the half-width, for example 60 px for a 200 px wide view, so
        // only the outer part of each tick stays visible.
        canvas.drawCircle(x_center.toFloat(), y_center.toFloat(), radius * 3  / 5f, paint)
        val drawable = resources.getDrawable(R.mipmap.icon_mic_white, null)
        // The icon fills the middle half of the view, for example 50 to 150 on both axes for a 200
        // x 200 view.
        var bound = Rect(width * 25/100, height * 25/100, width * 75/100, height * 75/100)
        drawable.bounds = bound
        drawable.draw(canvas)
        super.draw(canvas)
    }

    @SuppressLint("ResourceType")
    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mHandler = Handler(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                if (message.what == mMsgWhat) {
                    // advance the swept arc by one step per tick
                    sweepAngle += 360f / time
                    // Wraps past a full turn, so 360 + 24 = 384 becomes 24.
                    if (sweepAngle > 360f) sweepAngle -= 360f
                    // If timeRemain is already 0, this message is the last one; otherwise the
                    // count drops by one and the next message is queued 1000 ms later.
                    if (timeRemain == 0) {
                        mHandler.removeMessages(mMsgWhat)
                        stopTimer()
                    } else {
                        timeRemain -= 1
                        mHandler.sendEmptyMessageDelayed(mMsgWhat, 1000)
                    }
                    postInvalidate()
                }
                return true
            }

        })
    }

    fun drawTicks(canvas: Canvas) {
        var value: Int
        val x_center: Int = width / 2
        val y_center: Int = height / 2
        // The loop takes 81 steps of 4.5 degrees, so tick 80 falls at 360, on top of tick 0.
        val granularity = 360f / 80
        var pos = 0f
        var nextLongTick = 0f
        val paint: Paint = Paint()
        paint.color = Color.RED
        paint.strokeWidth = SessionManager.dpToPx(1).toFloat()
        paint.style = Paint.Style.STROKE

        for (i in 0..80) {
            pos = i * granularity

            paint.color = Color.RED
            if (isRunning) {
                // If the arc has not wrapped, a start of 90 and a sweep of 180 colour the ticks
                // from 90 to 180. If it has wrapped, a start of 300 and a sweep of 48 colour the
                // ticks from 300 to 360 and from 0 to 48.
                if (sweepAngle >= startAngle && pos >= startAngle && pos <= sweepAngle) {
                    paint.color = Color.BLUE
                } else if (sweepAngle < startAngle) {
                    if ((pos in startAngle..360f) || (pos in 0f..sweepAngle)) {
                        paint.color = Color.BLUE
                    }
                }
            }

            // every tenth tick is drawn at full radius, the others shorter
            value = x_center * 4 / 5
            // Multiples of 4.5 are exact floats, so equality holds at 0, 45, 90 and so on, which
            // makes every tenth tick long; for width 200, long ticks are 100 px and short ones 80.
            if (pos == nextLongTick) {
                nextLongTick += 10 * granularity
                value = x_center
            }
            pos = if (pos > 180) pos - 360 else pos
            canvas.drawLine(
                x_center.toFloat(),
                y_center.toFloat(),
                (x_center + cos(pos * PI / 180) * value).toFloat(),
                (y_center + value * sin(pos * PI / 180)).toFloat(),
                paint
            );
        }
    }

    fun stopTimer() {
        // Clearing the flag makes the next drawTicks paint every tick red.
        isRunning = false
        mHandler.removeMessages(mMsgWhat)
    }
}
