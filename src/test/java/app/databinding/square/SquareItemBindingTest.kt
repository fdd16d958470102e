package app.databinding.square

import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.meldezo.chacha.BR
import com.meldezo.chacha.R
import com.meldezo.chacha.pojo.SquareItemVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A feed card's footer bound through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner::class)
class SquareItemBindingTest {
    private fun inflateFooter(): SquareItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_square_item_atomic_common_footer, null, false
    )

    @Test
    fun footerShowsThePostsLikeCount() {
        val binding = inflateFooter()
        assertTrue(binding is SquareItemBindingImpl)
        assertTrue(binding.setVariable(BR.item, SquareItemVo(cntLike = 12, isLiked = true)))
        binding.executePendingBindings()

        assertEquals("12", binding.root.findViewById<TextView>(R.id.btn_like).text.toString())
    }

    @Test
    fun footerRefusesAVariableItDoesNotHave() {
        assertFalse(inflateFooter().setVariable(BR.vo, SquareItemVo()))
    }
}
