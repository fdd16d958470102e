package com.meldezo.chacha.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.view.OptionView

import app.config.SessionManager
import app.config.SettingsOptions
import app.dialog.NoticeDialog
import app.util.CacheCleaner
import app.util.MarginInsets
import app.util.NotificationSettings
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

import kotlinx.android.synthetic.main.activity_my_settings.*

class MySettingsActivity : BaseActivity(), OptionView.OnOptionItemClickListener, NoticeDialog.OnDialogNoticeListener
{
	private val upgradeDialog = NoticeDialog().apply {
		setupVersionMode()
	}

	// Shows the current cache size on the "clear cache" option
	private val cacheRefresher = Runnable {
		val options = SettingsOptions.getMainOptions()
		val cacheSize = CacheCleaner.getTotalCacheSize(this@MySettingsActivity)

		for (opt in options)
		{
			// Only the first option named clearCache gets the size; the loop stops there.
			if (opt.name == SettingsOptions.clearCache)
			{
				opt.subtitle = cacheSize
				break
			}
		}

		about_area.refreshOptions(options)
	}

	private fun setupViews() {
		ViewLayoutHelper.applyViewMargins(page_title, margin = MarginInsets(top = 34f))

		notification_area.apply {
			ViewLayoutHelper.applyViewMargins(this, margin = MarginInsets(top = 30f))
			onOptionItemClickListener = this@MySettingsActivity
			setOptions(SettingsOptions.getNoticeOptions(), SessionManager.scaleWidth375(335f))
		}

		security_area.apply {
			ViewLayoutHelper.applyViewMargins(this, margin = MarginInsets(top = 10f))
			onOptionItemClickListener = this@MySettingsActivity
			setOptions(SettingsOptions.getAccountOptions(), SessionManager.scaleWidth375(335f))
		}

		// chat_area is always hidden here.
		chat_area.visibility = View.GONE

		about_area.apply {
			ViewLayoutHelper.applyViewMargins(this, margin = MarginInsets(top = 10f))
			onOptionItemClickListener = this@MySettingsActivity
			setOptions(SettingsOptions.getMainOptions(), SessionManager.scaleWidth375(335f))
		}

		ViewLayoutHelper.applySizeDp(btn_logout, 285f, 46f, MarginInsets(top = 20f))
		ViewLayoutHelper.applyViewMargins(text_about, margin = MarginInsets(top = 30f, bottom = 21.5f))

		ViewClickHelper(btn_logout).subscribeClicks {
			// The signed-in user is replaced with UserInfo(0) and cached before
			// ChachaApplication.logout(), so the cached session no longer holds the previous user.
			SessionManager.currentUser = UserInfo(0).apply {
				save2Cache()
			}
			ChachaApplication.logout()

			startActivity(Intent(this, WelcomeActivity::class.java))
			// Finishing removes settings from the back stack, so Back from the welcome screen
			// cannot return here after logout.
			finish()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_my_settings)
		setFullScreen(this, true)
		setupViews()
		// This must run after setupViews, because about_area needs its options set before
		// refreshOptions is called.
		cacheRefresher.run()
		upgradeDialog.onDialogNoticeListener = this
	}

	// Confirm opens versionDownload with ACTION_VIEW and leaves the dialog showing; only cancel
	// dismisses it.
	override fun onConfirm(selectedOption: NoticeDialog.Option?) {
		val uri = Uri.parse(SessionManager.appConfig.versionDownload)
		val intent = Intent(Intent.ACTION_VIEW, uri)
		startActivity(intent)
	}

	override fun onCancel() {
		upgradeDialog.dismiss()
	}

	override fun onOptionItemClick(option : OptionView.OptionItem)
	{
		// An option with a non-empty url always opens in WebViewActivity, even if its name matches
		// one of the branches below.
		if (option.url.isNotEmpty()) {
			val intent = Intent(this, WebViewActivity::class.java).apply {
				putExtra(WebViewActivity.nameKey, option.name)
				putExtra(WebViewActivity.urlKey, option.url)
			}
			startActivity(intent)
		} else if (option.name == SettingsOptions.clearCache) {
			CacheCleaner.clearCache(this)
			Toast.makeText(this, "缓存清理成功", Toast.LENGTH_LONG).show()

			val options = SettingsOptions.getMainOptions()
			for (opt in options) {
				if (opt.name == SettingsOptions.clearCache) {
					// After clearing, the subtitle is set to "0K" directly instead of measuring
					// the cache again.
					opt.subtitle = "0K"
					break
				}
			}

			about_area.refreshOptions(options)
		} else if (option.name == SettingsOptions.versionNumber) {
			// This is an exact string comparison. Any mismatch with the configured version, older
			// or newer, offers the upgrade dialog.
			if (SessionManager.appVersionName == SessionManager.appConfig.version)
				Toast.makeText(this, "已经是最新版本", Toast.LENGTH_LONG).show()
			else
				upgradeDialog.show(supportFragmentManager, "upgrade")
		} else if (option.name == SettingsOptions.setPassword) {
			val intent = Intent(this, SettingsPasswordActivity::class.java)
			startActivity(intent)
		} else if (option.name == SettingsOptions.permissionManagement) {
			val intent = Intent(this, SettingsPermissionActivity::class.java)
			startActivity(intent)
		} else if (option.name == SettingsOptions.customerFeedback) {
			val intent = Intent(this, SettingsFeedbackActivity::class.java)
			startActivity(intent)
		} else if (option.name == SettingsOptions.help) {
			val intent = Intent(this, HelpActivity::class.java)
			startActivity(intent)
		} else if (option.name == SettingsOptions.messageNotice) {
			NotificationSettings.openSettings(this)
		}
	}
}
