/*
 * Checks the album grid. With two photos on the signed-in user, six slots appear, photos first and
 * blanks after. A photo picked for the first blank is uploaded, shown in that slot, and matches
 * what the server later returns.
 */
package com.meldezo.chacha.activity

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The album screen: six slots, the user's photos first, the rest blank for adding; a photo picked for a slot is cropped and uploaded. */
@RunWith(RobolectricTestRunner::class)
class MyGalleryActivityTest {
    @Test
    fun albumShowsSixSlotsWithTheUsersPhotosFirstAndAPickedPhotoFillsTheSlotTapped() {
        val me = TestBackend.signIn().apply { images = "http://127.0.0.1:1/a.jpg,http://127.0.0.1:1/b.jpg" }
        val activity = Robolectric.buildActivity(MyGalleryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out by hand at 1080 by 1920 so its view holders are
        // created. Without this, findViewHolderForAdapterPosition returns null and the !! below
        // throws.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        fun blank(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_blank).visibility
        assertEquals(6, list.adapter!!.itemCount)
        // Position 1 holds the second photo, so its blank overlay is hidden; position 2 is the
        // first empty slot.
        assertEquals(View.INVISIBLE, blank(1))
        assertEquals(View.VISIBLE, blank(2))

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestBackend.pickPhoto(activity, ShadowDialog.getLatestDialog().findViewById(R.id.tv_album))
        TestBackend.await { TestBackend.toast() == "图片上传成功" }
        // Logging in again reads the saved album from the server. Its third entry is the uploaded
        // photo's address, which the adapter's item 2 must equal.
        val uploaded = TestBackend.login(me.phone).images.split(",")[2]
        assertEquals(uploaded, (list.adapter as BaseListAdapter<*>).getItem(2))
    }
}
