/*
 * Shows the current user's video, audio and text prices and opens a PriceDialog to change them.
 * When the dialog reports a change through onPriceChanged, the activity reloads the display.
 */
package com.meldezo.chacha.activity

import android.os.Bundle
import android.widget.TextView
import app.config.SessionManager
import app.dialog.PriceDialog
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity

class MyPriceActivity : BaseActivity(), PriceDialog.DialogNoticeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_price)
        setFullScreen(this,true)

        setupViews()
        loadPrices()
    }

    private fun setupViews() {
        val rootView = window.decorView.rootView
        ViewLayoutHelper.scaleViewTree(rootView)

        ViewClickHelper(findViewById(R.id.btn_back)).subscribeClicks {
            finish()
        }

        ViewClickHelper(findViewById(R.id.btn_price_video)).subscribeClicks {
            val dialog = PriceDialog()
            // The activity registers itself as the listener, so a change in the dialog calls
            // onPriceChanged.
            dialog.setOnDialogNoticeListener(this)
            dialog.show(supportFragmentManager, "price")
        }

    }

    private fun loadPrices() {
        // Removes every run of non-digit characters, so a stored value such as "30/min" is shown
        // as "30".
        val targetReg = Regex("[^0-9]+");

        val priceVideo = findViewById<TextView>(R.id.price_video)
        priceVideo.text = targetReg.replace(SessionManager.getCurrentUser().video_price, "")
        val priceAudio = findViewById<TextView>(R.id.price_audio)
        priceAudio.text = targetReg.replace(SessionManager.getCurrentUser().audio_price, "")
        val priceText = findViewById<TextView>(R.id.price_text)
        priceText.text = targetReg.replace(SessionManager.getCurrentUser().txt_price, "")

        // The range sentence is filled only when the price request calls back, with the returned
        // list joined into one string.
        PriceDialog.requestPrices { _, prices ->
            val text2 = findViewById<TextView>(R.id.text_2)
            text2.text = "聊价调价范围为${prices.joinToString("、")}钻石/分钟中的任意一档；"
        }
    }

    /**
     * Rereads prices from the cached user, so the new values appear only if the change is already
     * stored there.
     */
    override fun onPriceChanged() {
        loadPrices()
    }

    override fun onBackPressed() {
        finish()
    }
}
