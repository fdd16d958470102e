/*
 * Shows two option lists, help topics and host recruitment, and opens the tapped option's URL in
 * WebViewActivity with its title as the page name.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.view.OptionView

import app.config.SessionManager
import app.config.SettingsOptions
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

class HelpActivity : BaseActivity(), OptionView.OnOptionItemClickListener {
    /**
     * Options with an empty URL do nothing when tapped.
     */
    override fun onOptionItemClick(optionItem: OptionView.OptionItem) {
        if (optionItem.url.length > 0){
            val intent = Intent(this, WebViewActivity::class.java)

            intent.putExtra(WebViewActivity.nameKey, optionItem.title)
            intent.putExtra(WebViewActivity.urlKey, optionItem.url)

            startActivity(intent)
        }
    }

    /**
     * Both OptionViews use this activity as their click listener and get the same width, scaled
     * with scaleWidth375.
     */
    fun setupOptions(){
        findViewById<OptionView>(R.id.help_area).setOnOptionItemClickListener(this)
        findViewById<OptionView>(R.id.help_area).setItems(
                SettingsOptions.helpOptions,
                SessionManager.instance.scaleWidth375(335F))

        findViewById<OptionView>(R.id.anchor_area).setOnOptionItemClickListener(this)
        findViewById<OptionView>(R.id.anchor_area).setItems(
                SettingsOptions.hostRecruitOptions,
                SessionManager.instance.scaleWidth375(335F))

        ViewClickHelper(findViewById<View>(R.id.btn_back)).onClick {
            finish()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * The layout must be set before setupOptions looks up its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        setFullScreen(this, true)

        ViewLayoutHelper.scaleChildViews(this, window.decorView.rootView)
        setupOptions()
    }
}
