package app.dialog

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
}
