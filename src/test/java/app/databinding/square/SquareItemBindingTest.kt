/*
 * Inflates feed-card layouts with data binding under Robolectric, sets a SquareItemVo as a binding
 * variable, runs the pending bindings and reads the views: the like count in the footer, its K
 * form for thousands, and the author, like count and video URL of a video card.
 */
package app.databinding.square

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.meldezo.chacha.BR
import com.meldezo.chacha.R
import com.meldezo.chacha.pojo.SquareItemVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Feed cards bound through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner::class)
class SquareItemBindingTest {
    /**
     * Inflated with no parent, so the binding's views can be read at once without attaching them
     * anywhere.
     */
    private fun inflateFooter(): SquareItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_square_item_atomic_common_footer, null, false
    )

    @Test
    fun footerShowsThePostsLikeCount() {
        val binding = inflateFooter()
        // The footer layout must yield the generated SquareItemBindingImpl, and setVariable
        // returns true only when the layout declares the item variable.
        assertTrue(binding is SquareItemBindingImpl)
        assertTrue(binding.setVariable(BR.item, SquareItemVo(cntLike = 12, isLiked = true)))
        binding.executePendingBindings()

        assertEquals("12", binding.root.findViewById<TextView>(R.id.btn_like).text.toString())
    }

    @Test
    @Config(qualifiers = "de")
    fun aThousandsCountShowsInKWhereTheLocaleWritesADecimalComma() {
        val binding = inflateFooter()
        binding.setVariable(BR.item, SquareItemVo(cntLike = 1500))
        binding.executePendingBindings()

        // 1500 is expected as "1.5K" with a dot, even though the "de" qualifier selects a locale
        // that writes decimal commas.
        assertEquals("1.5K", binding.root.findViewById<TextView>(R.id.btn_like).text.toString())
    }

    @Test
    fun videoCardShowsTheAuthorThePostAndItsVideo() {
        val card: SquareItemImageBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_square_item_atomic_video, null, false
        )
        card.setVariable(BR.vo, SquareItemVo(name = "Ann", content = "hi", cntLike = 3, video = "http://127.0.0.1:1/v.mp4"))
        card.executePendingBindings()

        assertEquals("Ann", card.root.findViewById<TextView>(R.id.tv_square_name).text.toString())
        assertEquals("3", card.root.findViewById<TextView>(R.id.btn_like).text.toString())
        // The video URL is expected as the play button's tag, not as visible text.
        assertEquals("http://127.0.0.1:1/v.mp4", card.root.findViewById<ImageButton>(R.id.ib_video_player).tag)
    }
}
