/*
 * Shows a two-button confirmation dialog and rescales view sizes, paddings and margins with the
 * scaleWidth375 and scaleHeight667 methods of the shared SessionManager instance. scaleViewTree
 * and scaleChildViews walk a view hierarchy, mark each visited child through its tag and pass it
 * to scaleViewToPixels. scaleViewToPixels in turn calls scaleMargins when the layout params
 * support margins. The apply... methods set explicit sizes and margins, with applySizeDp and
 * applySameSizeDp converting design sizes first. The view-based methods write into the view's
 * existing layout params object, so the view must already have layout params.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager

/**
 * View 布局与弹窗辅助模块。
 *
 * 模块职责：
 * - 封装确认弹窗。
 * - 按屏幕比例缩放 View 的尺寸、内边距和外边距，并提供布局参数设置工具。
 */
object ViewLayoutHelper {

    /**
     * 正向按钮点击监听。
     * @property positiveClick 点击回调，回调后关闭对话框。
     */
    private class PositiveClickListener(private val positiveClick: (which: Int) -> Unit) :
            DialogInterface.OnClickListener {
        /**
         * 对话框点击回调。
         * @param dialog 当前对话框实例。
         * @param which 触发点击的系统按钮类型。
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            // The callback runs before dismiss, so the dialog closes only after the callback
            // returns.
            positiveClick(which)
            dialog.dismiss()
        }
    }
    /**
     * 负向按钮点击监听。
     * @property callback 点击回调；为空时直接关闭对话框。
     */
    private class OptionalClickListener(private val callback: ((dialog: DialogInterface, which: Int) -> Unit)?) :
            DialogInterface.OnClickListener {
        /**
         * 对话框点击回调。
         * @param dialog 当前对话框实例。
         * @param which 触发点击的系统按钮类型。
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            // With a callback, this listener does not call dismiss itself. Without one, it only
            // dismisses.
            if (callback != null) {
                callback.invoke(dialog, which)
            } else {
                dialog.dismiss()
            }
        }
    }

    /**
     * 显示确认对话框。
     * @param context 当前方法需要使用的上下文。
     * @param title 展示给用户的文本标题。
     * @param message 展示文本正文内容。
     * @param textPositive 正向按钮文字。
     * @param positiveClick 正向按钮点击回调。
     * @param textNegative 负向按钮文字。
     * @param negativeClick 负向按钮点击回调；为空时点击只关闭对话框。
     * @return 已显示的对话框。
     */
    fun showConfirmDialog(
            context: Context,
            title: String,
            message: String,
            textPositive: String,
            positiveClick: (which: Int) -> Unit,
            textNegative: String = "取消",
            negativeClick: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
    ): AlertDialog {
        // show() both creates and displays the dialog, so the returned dialog is already visible.
        // The negative button defaults to the text 取消 and, with no callback, only dismisses.
        return AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(textPositive, PositiveClickListener(positiveClick))
                .setNegativeButton(textNegative, OptionalClickListener(negativeClick))
                .show()
    }

    /**
     * 视图缩放功能 - 根据设备屏幕大小按比例缩放View的尺寸、内边距和边距
     *
     * @param view 需要缩放的View
     */
    fun scaleViewToPixels(view: View) {
        val session = SessionManager.instance
        // Positive values are treated as fixed pixel sizes. Zero and negative values, such as
        // MATCH_PARENT or WRAP_CONTENT, are left unchanged.
        val params = view.layoutParams
        val width = params.width
        val height = params.height

        if (width > 0 && height > 0) {
            // Square sizes use the height method for both sides so the view stays square. For
            // example, 200 by 200 becomes scaleHeight667(200 / density) on each side, while 200 by
            // 100 scales width and height separately.
            if (width == height) {
                val h =
                        session.scaleHeight667(height / session.density)
                params.width = h
                params.height = h
            } else {
                params.width =
                        session.scaleWidth375(width / session.density)
                params.height =
                        session.scaleHeight667(height / session.density)
            }
        } else if (width > 0) {
            params.width = session.scaleWidth375(width / session.density)
        } else if (height > 0) {
            params.height =
                    session.scaleHeight667(height / session.density)
        }

        // Each positive padding is divided by density and then scaled, horizontal sides by the
        // width method and vertical sides by the height method. Zero or negative paddings become
        // 0.
        val paddingLeft =
                if (view.paddingLeft > 0)
                        session.scaleWidth375(
                                view.paddingLeft / session.density
                        )
                else 0
        val paddingRight =
                if (view.paddingRight > 0)
                        session.scaleWidth375(
                                view.paddingRight / session.density
                        )
                else 0
        val paddingTop =
                if (view.paddingTop > 0)
                        session.scaleHeight667(view.paddingTop / session.density)
                else 0
        val paddingBottom =
                if (view.paddingBottom > 0)
                        session.scaleHeight667(
                                view.paddingBottom / session.density
                        )
                else 0
        // Padding is written only when at least one scaled side is positive, so a view with no
        // padding keeps its original values. Otherwise any negative side is replaced by 0.
        if (paddingLeft + paddingRight + paddingTop + paddingBottom > 0) {
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // Only MarginLayoutParams carry margins, so other params types keep their margins
        // untouched.
        if (params is ViewGroup.MarginLayoutParams) {
            scaleMargins(params)
        }
    }

    /**
     * 缩放边距参数
     *
     * @param params 边距参数
     */
    fun scaleMargins(params: ViewGroup.MarginLayoutParams) {
        val session = SessionManager.instance

        // Start and end margins are scaled with the width method and top and bottom with the
        // height method, each only when positive.
        val marginStart =
                if (params.marginStart > 0)
                        session.scaleWidth375(
                                params.marginStart / session.density
                        )
                else 0
        val marginEnd =
                if (params.marginEnd > 0)
                        session.scaleWidth375(params.marginEnd / session.density)
                else 0
        val marginTop =
                if (params.topMargin > 0)
                        session.scaleHeight667(
                                params.topMargin / session.density
                        )
                else 0
        val marginBottom =
                if (params.bottomMargin > 0)
                        session.scaleHeight667(
                                params.bottomMargin / session.density
                        )
                else 0

        // As with padding, nothing is written when all four margins are zero or negative. The
        // scaled start and end values are passed as left and right.
        if (marginStart + marginEnd + marginTop + marginBottom > 0) {
            params.setMargins(marginStart, marginTop, marginEnd, marginBottom)
        }
    }

    /**
     * 递归缩放容器内尚未缩放的子 View；已处理的 View 会打上标签，防止重复缩放。
     * @param context 上下文，可为空。
     * @param container 需要扫描的视图容器。
     */
    fun scaleChildViews(context: Context?, container: View) {
        // Only ViewGroups have children, so a plain View passed in is ignored. The container
        // itself is never scaled here.
        if (container is ViewGroup) {
            val viewGroup = container
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val child = viewGroup.getChildAt(i)
                // A null tag marks a view not yet scaled, and setting it to "1" before scaling
                // keeps a later pass from scaling it again. A child whose tag was set elsewhere is
                // skipped along with its whole subtree.
                if (child.tag == null) {
                    child.tag = "1"
                    scaleViewToPixels(child)

                    // 如果子View也是ViewGroup，递归缩放
                    if (child is ViewGroup) {
                        scaleChildViews(context, child)
                    }
                }
            }
        }
    }

    /**
     * 缩放整个视图树中的子 View。
     * @param container 视图树的根视图。
     */
    fun scaleViewTree(container: View) {
        // Scales every untagged descendant of container, depth first, but not container itself.
        scaleChildViews(null, container)
    }

    /**
     * 按布局参数的具体类型设置外边距。
     * @param layoutParentParams 需要修改的布局参数。
     * @param margin 外边距。
     * @return 传入的布局参数。
     */
    fun applyMargins(
            layoutParentParams: ViewGroup.LayoutParams,
            margin: Rect,
    ): ViewGroup.LayoutParams {
        // Only the five listed params types get margins. Any other type, including FrameLayout
        // params, is returned unchanged.
        when (layoutParentParams) {
            is LinearLayout.LayoutParams -> {
                layoutParentParams.setMargins(
                        margin.left,
                        margin.top,
                        margin.right,
                        margin.bottom,
                )
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParentParams.setMargins(
                        margin.left,
                        margin.top,
                        margin.right,
                        margin.bottom,
                )
            }
            is GridLayout.LayoutParams -> {
                layoutParentParams.setMargins(
                        margin.left,
                        margin.top,
                        margin.right,
                        margin.bottom,
                )
            }
            is RecyclerView.LayoutParams -> {
                layoutParentParams.setMargins(
                        margin.left,
                        margin.top,
                        margin.right,
                        margin.bottom,
                )
            }
            is RelativeLayout.LayoutParams -> {
                layoutParentParams.setMargins(
                        margin.left,
                        margin.top,
                        margin.right,
                        margin.bottom,
                )
            }
        }
        return layoutParentParams
    }

    /**
     * 按屏幕比例缩放设计宽高后设置到 View。
     * @param view 需要设置尺寸的视图控件。
     * @param width 设计宽度，不大于 0 时不修改宽度。
     * @param height 设计高度，不大于 0 时不修改高度。
     * @param insets 外边距，可为空。
     * @return View 的布局参数。
     */
    fun applySizeDp(
            view: View,
            width: Float = 0f,
            height: Float = 0f,
            insets: DpInsets? = null,
    ): ViewGroup.LayoutParams {
        val screenSession = SessionManager.instance
        // Design sizes are converted by the width and height scaling methods. A non-positive size
        // passes 0, which applyLayoutParams treats as leave unchanged.
        val params =
                applyLayoutParams(
                        view,
                        if (width > 0f) screenSession.scaleWidth375(width) else 0,
                        if (height > 0f) screenSession.scaleHeight667(height) else 0,
                        insets
                )
        return params
    }
    
    /**
     * 设置 View 的宽高（像素）和外边距。
     * @param view 需要设置尺寸的视图控件。
     * @param width 宽度，不大于 0 时不修改。
     * @param height 高度，不大于 0 时不修改。
     * @param margin 外边距，可为空。
     * @return View 的布局参数。
     */
    fun applyLayoutParams(view: View, width: Int, height: Int, margin: DpInsets?): ViewGroup.LayoutParams {
        val params = view.layoutParams
        // Values of 0 or below are skipped, so this method cannot set MATCH_PARENT or
        // WRAP_CONTENT.
        if (width > 0) params.width = width
        if (height > 0) params.height = height
        if (margin != null) {
            // Unlike applyMargins, this also handles FrameLayout params. Other params types keep
            // their margins.
            when (params) {
                is LinearLayout.LayoutParams -> params.setMargins(margin.left, margin.top, margin.right, margin.bottom)
                is ConstraintLayout.LayoutParams -> params.setMargins(margin.left, margin.top, margin.right, margin.bottom)
                is GridLayout.LayoutParams -> params.setMargins(margin.left, margin.top, margin.right, margin.bottom)
                is RecyclerView.LayoutParams -> params.setMargins(margin.left, margin.top, margin.right, margin.bottom)
                is RelativeLayout.LayoutParams -> params.setMargins(margin.left, margin.top, margin.right, margin.bottom)
                is FrameLayout.LayoutParams -> params.setMargins(margin.left, margin.top, margin.right, margin.bottom)
            }
        }
        return params
    }
    
    /**
     * 设置布局参数的宽高和外边距。
     * @param layoutParams LayoutParams对象。
     * @param width 宽度，不大于 0 时不修改。
     * @param height 高度，不大于 0 时不修改。
     * @param margin 外边距，可为空。
     * @return 传入的布局参数。
     */
    fun applySizeAndMargins(layoutParams: ViewGroup.LayoutParams, width: Int = 0, height: Int = 0, margin: Rect? = null): ViewGroup.LayoutParams {
        if (width > 0) layoutParams.width = width
        if (height > 0) layoutParams.height = height
        // Margins go through applyMargins, so FrameLayout params and any other unlisted type keep
        // their margins.
        if (margin != null) applyMargins(layoutParams, margin)
        return layoutParams
    }

    /**
     * 把 View 设为等宽高：优先按设计高度缩放，否则按设计宽度缩放。
     * @param view 需要设置尺寸的视图控件。
     * @param width 设计宽度。
     * @param height 设计高度。
     * @param insets 外边距，可为空。
     * @return View 的布局参数。
     */
    fun applySameSizeDp(
            view: View,
            width: Float = 0f,
            height: Float = 0f,
            insets: DpInsets? = null
): ViewGroup.LayoutParams {
        val screenSession = SessionManager.instance
        // Height takes priority. Width 50 with height 40 gives scaleHeight667(40) for both sides,
        // width alone gives scaleWidth375(width), and with neither positive the size stays
        // unchanged.
        val size =
                if (height > 0f) screenSession.scaleHeight667(height)
                else if (width > 0f) screenSession.scaleWidth375(width) else 0
        return applyLayoutParams(view, size, size, insets)
    }
    /**
     * Passes its arguments straight to applySizeDp, with marginDp as the insets.
     */
    fun applyInsetsDp(view: View, width: Float = 0f, height: Float = 0f, marginDp: DpInsets? = null) = applySizeDp(view, width, height, marginDp)
}
