/*
 * Shows, saves or deletes the current user's single automatic greeting. onCreate scales the
 * layout, wires the click handlers, then loads the greeting. It reads the greeting from the
 * companion cache, or fetches it with getChatting, which fills that cache. The submit button saves
 * when helloId is 0 and deletes when it is positive. Both callbacks update the cache together with
 * the input, audit icon and button label, so a later open shows the same state without a request.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.api.UserApi
import app.config.SessionManager
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.user.UserHello
import com.meldezo.chacha.server.entity.user.UserHelloList

class MyAutoHelloActivity : BaseActivity() {
    /**
     * Operation codes passed to saveAutoHello: 1 saves the typed text, 3 deletes the greeting
     * named by helloId.
     */
    private val saveType = 1
    private val deleteType = 3

    private val deleteLabel = "删除当前自动打招呼"
    private val addLabel = "添加自动打招呼"

    /**
     * Id of the shown greeting; 0 means none exists, which makes submit save rather than delete.
     */
    private var helloId = 0
    private var editing = false

    companion object {
        /**
         * Held in the companion, so it outlives this activity; null means nothing loaded yet and
         * forces loadHello to fetch.
         */
        private var helloList: UserHelloList? = null

        fun cacheList(list: UserHelloList?) {
            helloList = list
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_auto_hello)
        setFullScreen(this, true)
        val root: View = window.decorView.rootView
        ViewLayoutHelper.scaleChildViews(this, root)

        // Runs before loadHello so the default editor state is set first, and then overridden when
        // a stored greeting exists.
        setupListeners()

        loadHello()
    }

    private fun setupListeners() {
        hideSwitchViews()

        resetEditor()

        val btnBack: View = findViewById<View>(R.id.btn_back)
        ViewClickHelper(btnBack).subscribeClicks {
            finish()
        }

        //自动打招呼编辑按钮
        val toggleView=findViewById<View>(R.id.btn_switch)
        ViewClickHelper(toggleView).subscribeClicks {
            if (editing) {
                resetEditor()
            } else {
                enterEditMode()
            }
        }

        //保存按钮
        val btnSubmit: Button = findViewById<Button>(R.id.btn_submit)
        ViewClickHelper(btnSubmit).subscribeClicks {
            // A positive id means a greeting exists, so the button acts as delete and sends an
            // empty message.
            if (helloId > 0) {
                //直接删除
                UserApi(this).saveAutoHello(SessionManager.instance.getCurrentUser().id, deleteType, "", helloId) {
                    // Setting the cache to null makes the next open fetch from the server again.
                    cacheList(null)
                    findViewById<Button>(R.id.btn_submit).text = addLabel
                    findViewById<ImageView>(R.id.item_audit).visibility = View.INVISIBLE
                    findViewById<EditText>(R.id.input_text).isEnabled = true
                    findViewById<EditText>(R.id.input_text).setText("")
                    helloId = 0
                    Toast.makeText(this@MyAutoHelloActivity, "删除成功", Toast.LENGTH_LONG).show()
                }
            } else {
                val s = findViewById<EditText>(R.id.input_text).text.toString()
                // Empty input sends no request.
                if (s.isNotEmpty()) {
                    findViewById<EditText>(R.id.input_text).clearFocus()
                    UserApi(this).saveAutoHello(SessionManager.instance.getCurrentUser().id, saveType, s, helloId) {
                        // the response carries the id of the saved greeting
                        val newId = it.toIntOrNull()
                        // A response of "42" sets helloId to 42; a non-numeric response leaves
                        // helloId unchanged.
                        if (newId != null) {
                            helloId = newId
                        }
                        // The cache is rebuilt locally with status 0. A reopen therefore shows
                        // icon_noapprove, because showExistingHello shows icon_pass only for
                        // status 1.
                        cacheList(UserHelloList(listOf(UserHello(helloId, s, 0))))
                        findViewById<ImageView>(R.id.item_audit).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.item_audit).setImageResource(R.drawable.icon_noapprove)
                        findViewById<EditText>(R.id.input_text).isEnabled = false
                        findViewById<Button>(R.id.btn_submit).text = deleteLabel
                        Toast.makeText(this@MyAutoHelloActivity, "保存成功", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    private fun loadHello() {
        if (helloList == null) {
            // The fetched list is cached before display, so later instances skip this request.
            UserApi(this).getChatting(SessionManager.instance.getCurrentUser().id, {
                cacheList(it)
                showExistingHello()
            })
        } else {
            showExistingHello()
        }
    }

    /**
     * Only the first entry is shown. An empty list leaves the editor as setupListeners left it.
     */
    private fun showExistingHello() {
        val list = helloList
        if (list == null) {
            resetEditor()
        } else {
            if (list.list.isNotEmpty()) {
                enterEditMode()
                this.findViewById<EditText>(R.id.input_text).isEnabled=false	//不能编辑
                this.findViewById<EditText>(R.id.input_text).setText(list.list[0].msg)

                val auditIcon: ImageView = this.findViewById<ImageView>(R.id.item_audit)
                auditIcon.visibility = View.VISIBLE
                if (list.list[0].status == 1) { //审核通过
                    this.findViewById<ImageView>(R.id.item_audit).setImageResource(R.drawable.icon_pass)
                } else {
                    this.findViewById<ImageView>(R.id.item_audit).setImageResource(R.drawable.icon_noapprove)
                }

                this.findViewById<Button>(R.id.btn_submit).text = deleteLabel //不能保存
                // Storing the id switches the submit button to delete.
                helloId = list.list[0].id
            }
        }
    }

    /**
     * Delegates entirely to enterEditMode, so both toggle branches give the same view state.
     */
    private fun resetEditor() {
        enterEditMode()
    }

    /**
     * Hides the audit icon. showExistingHello calls this first and then shows the icon again.
     */
    private fun enterEditMode() {
        editing = true

        this.findViewById<View>(R.id.btn_switch).setBackgroundResource(R.drawable.bt_yellow_border_r25)

        this.findViewById<View>(R.id.switch_off).visibility = View.INVISIBLE
        this.findViewById<View>(R.id.input_text).visibility = View.VISIBLE
        this.findViewById<ViewGroup>(R.id.bottom_area).visibility = View.VISIBLE
        this.findViewById<ImageView>(R.id.item_audit).visibility = View.INVISIBLE
    }

    /**
     * Closes the screen directly, the same as the back button.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Hides all three switch views; enterEditMode later hides switch_off again but does not change
     * the visibility of btn_switch or switch_on.
     */
    private fun hideSwitchViews() {
        findViewById<View>(R.id.btn_switch).visibility=View.INVISIBLE
        findViewById<View>(R.id.switch_off).visibility=View.INVISIBLE
        findViewById<View>(R.id.switch_on).visibility=View.INVISIBLE
    }
}
