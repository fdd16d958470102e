/*
 * A RelativeLayout that changes the incoming system-window insets before the default handling, so
 * its padding follows the bottom inset only.
 */
package com.meldezo.chacha.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

class ChatLayout : RelativeLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}
    override fun fitSystemWindows(insets: Rect): Boolean { // 清除左、上、右边距，只保留底部
        insets.left = 0
        insets.top = 0
        insets.right = 0
        // The same Rect is handed on, so super sees the zeroed sides.
        return super.fitSystemWindows(insets)
    }
}
