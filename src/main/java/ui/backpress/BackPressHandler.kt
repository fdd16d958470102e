package ui.backpress

import androidx.fragment.app.FragmentManager
import app.dialog.BaseFragment

object BackPressHandler {
    /**
     * A back press goes first to the visible fragments that take it, then closes the top entry of
     * the back stack; false when nothing used it.
     */
    @JvmStatic
    fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        if (fragmentManager.fragments.any { it is BaseFragment && it.isVisible && it.onBackPressed() }) return true
        if (fragmentManager.backStackEntryCount == 0) return false
        fragmentManager.popBackStack()
        return true
    }
}
