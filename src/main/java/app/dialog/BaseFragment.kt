package app.dialog

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.dialog.LoadingDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of the app's fragments: a loading dialog, requests disposed with the view, and a say in
 * the back press (BackPressHandler).
 */
open class BaseFragment : Fragment() {
    private var loadingDialog: LoadingDialog? = null
    private val disposables = CompositeDisposable()

    fun showLoadingDialog() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(requireContext()).also { it.show() }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** True when the fragment used the back press. */
    open fun onBackPressed(): Boolean = false

    override fun onDestroyView() {
        dismissLoadingDialog()
        disposables.clear()
        super.onDestroyView()
    }

    private var disposeOnPause = false
    private var foreground = false

    /** When true, the requests added with addDisposable are dropped as the fragment pauses. */
    fun setDisposeOnPause(dispose: Boolean = true) {
        disposeOnPause = dispose
    }

    override fun onPause() {
        super.onPause()
        if (disposeOnPause) disposables.clear()
    }

    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }

    fun isForeground(): Boolean = foreground

    /** Dark status bar icons when black is true, light ones otherwise. */
    @Suppress("DEPRECATION")
    fun setStatusBarBlack(black: Boolean) {
        val decor = activity?.window?.decorView ?: return
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (black) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
