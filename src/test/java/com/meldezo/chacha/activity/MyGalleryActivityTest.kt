package com.meldezo.chacha.activity

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The album screen: six slots, the user's photos first, the rest blank for adding. */
@RunWith(RobolectricTestRunner::class)
class MyGalleryActivityTest {
    @Test
    fun albumShowsSixSlotsWithTheUsersPhotosFirst() {
        SessionManager.currentUser = UserInfo(7).apply { images = "http://127.0.0.1:1/a.jpg,http://127.0.0.1:1/b.jpg" }
        val activity = Robolectric.buildActivity(MyGalleryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        fun blank(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_blank).visibility
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(View.INVISIBLE, blank(1))
        assertEquals(View.VISIBLE, blank(2))
    }
}
