/*
 * Extends the library tab strip with a one-method selection listener and a setter for the current
 * tab.
 */
package com.meldezo.chacha.view

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Tab strip bound to a ViewPager (FlycoTabLayout's SlidingTabLayout), reporting the selected tab
 * through OnTabLayoutItemSelectListener.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.flyco.tablayout.SlidingTabLayout(context, attrs) {

    interface OnTabLayoutItemSelectListener {
        fun onItemSelected(position: Int)
    }

    /**
     * Replaces any tab listener set earlier; only a newly selected tab is reported, and
     * reselecting the current tab does nothing.
     */
    fun setOnTabLayoutItemSelectListener(listener: OnTabLayoutItemSelectListener) {
        setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = listener.onItemSelected(position)
            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Moves the selection through the library's currentTab property.
     */
    fun setCurrentItem(position: Int) {
        currentTab = position
    }
}
