/*
 * Builds a settings screen from three option lists (notification, account and main) and hides the
 * chat list. Each tapped option is routed by its url or by matching its title against
 * SettingsOptions constants. A url opens a web page; the other options clear the cache, check the
 * version, open another screen or open the system notification settings. The clear-cache entry
 * lives in the shared SettingsOptions.mainOptions list, and both the cache refresh and the clear
 * action change its arrowDesc in place before handing the list back to about_area. One upgrade
 * dialog is reused for the activity's lifetime, and its confirm action opens the bootstrap
 * download address.
 */
package com.meldezo.chacha.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.view.OptionView

import app.config.SessionManager
import app.config.SettingsOptions
import app.dialog.NoticeDialog
import app.util.CacheCleaner
import app.util.DpInsets
import app.util.NotificationSettings
import app.util.ViewClickHelper
import app.util.ViewLayoutHelper

import kotlinx.android.synthetic.main.activity_my_settings.*

class MySettingsActivity : BaseActivity(), OptionView.OnOptionItemClickListener, NoticeDialog.OnDialogNoticeListener
{
	// Built once when the activity is constructed and shown again on each version tap that finds a
	// mismatch.
	private val upgradeDialog = NoticeDialog().apply {
		setupVersionMode()
	}

	// Shows the current cache size on the "clear cache" option
	private val cacheRefresher = Runnable {
		// The entry is changed in place, so the size stays in the shared list for any later
		// setItems call; if no title matches, the list is passed on unchanged.
		val options = SettingsOptions.mainOptions
		val cacheSize = CacheCleaner.getTotalCacheSize(this@MySettingsActivity)

		for (opt in options)
		{
			if (opt.title == SettingsOptions.clearCache)
			{
				opt.arrowDesc = cacheSize
				break
			}
		}

		about_area.setItems(options)
	}

	// Each area gets its click listener before its items, all scaled to the same 335 width.
	private fun setupViews() {
		ViewLayoutHelper.applySizeDp(page_title, 0f, 0f, DpInsets(top = 34f))

		notification_area.apply {
			ViewLayoutHelper.applySizeDp(this, 0f, 0f, DpInsets(top = 30f))
			setOnOptionItemClickListener(this@MySettingsActivity)
			setItems(SettingsOptions.noticeOptions, SessionManager.scaleWidth375(335f))
		}

		security_area.apply {
			ViewLayoutHelper.applySizeDp(this, 0f, 0f, DpInsets(top = 10f))
			setOnOptionItemClickListener(this@MySettingsActivity)
			setItems(SettingsOptions.accountOptions, SessionManager.scaleWidth375(335f))
		}

		// Hidden and never given items or a listener, so it takes no part in click routing.
		chat_area.visibility = View.GONE

		about_area.apply {
			ViewLayoutHelper.applySizeDp(this, 0f, 0f, DpInsets(top = 10f))
			setOnOptionItemClickListener(this@MySettingsActivity)
			setItems(SettingsOptions.mainOptions, SessionManager.scaleWidth375(335f))
		}

		ViewLayoutHelper.applySizeDp(btn_logout, 285f, 46f, DpInsets(top = 20f))
		ViewLayoutHelper.applySizeDp(text_about, 0f, 0f, DpInsets(top = 30f, bottom = 21.5f))

		ViewClickHelper(btn_logout).subscribeClicks {
			// Caches UserInfo(0), ends the IM and server sessions, opens the welcome screen and
			// finishes, so Back from the welcome screen cannot return here after logout.
			SessionManager.logout(this)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_my_settings)
		setFullScreen(this, true)
		setupViews()
		// This must run after setupViews, because about_area needs its options set before
		// setItems is called again.
		cacheRefresher.run()
	}

	// The selected option is ignored and the dialog is not dismissed here; only onCancel dismisses
	// it.
	override fun onConfirm(selectedOption: NoticeDialog.Option?) {
		val uri = Uri.parse(SessionManager.bootstrap.versionDownload)
		val intent = Intent(Intent.ACTION_VIEW, uri)
		startActivity(intent)
	}

	override fun onCancel() {
		upgradeDialog.dismiss()
	}

	override fun onOptionItemClick(option : OptionView.OptionItem)
	{
		// A non-empty url takes priority, so such an option opens as a web page even if its title
		// matches a later branch; titles that match nothing do nothing.
		if (option.url.isNotEmpty()) {
			val intent = Intent(this, WebViewActivity::class.java).apply {
				putExtra(WebViewActivity.nameKey, option.title)
				putExtra(WebViewActivity.urlKey, option.url)
			}
			startActivity(intent)
		} else if (option.title == SettingsOptions.clearCache) {
			CacheCleaner.clearCache(this)
			Toast.makeText(this, "缓存清理成功", Toast.LENGTH_LONG).show()

			// After clearing, the fixed label "0K" is written instead of measuring again, then the
			// list is set again so the row redraws.
			val options = SettingsOptions.mainOptions
			for (opt in options) {
				if (opt.title == SettingsOptions.clearCache) {
					opt.arrowDesc = "0K"
					break
				}
			}

			about_area.setItems(options)
		} else if (option.title == SettingsOptions.versionNumber) {
			// This is plain string equality, so any difference, older or newer, offers the upgrade
			// dialog.
			if (SessionManager.appVersionName == SessionManager.bootstrap.version)
				Toast.makeText(this, "已经是最新版本", Toast.LENGTH_LONG).show()
			else
				// The dialog drops its listeners with its view, so each show registers again.
				upgradeDialog.apply { setOnDialogNoticeListener(this@MySettingsActivity) }.show(supportFragmentManager, "upgrade")
		} else if (option.title == SettingsOptions.setPassword) {
			val intent = Intent(this, SettingsPasswordActivity::class.java)
			startActivity(intent)
		} else if (option.title == SettingsOptions.permissionManagement) {
			val intent = Intent(this, SettingsPermissionActivity::class.java)
			startActivity(intent)
		} else if (option.title == SettingsOptions.customerFeedback) {
			val intent = Intent(this, SettingsFeedbackActivity::class.java)
			startActivity(intent)
		} else if (option.title == SettingsOptions.help) {
			val intent = Intent(this, HelpActivity::class.java)
			startActivity(intent)
		} else if (option.title == SettingsOptions.messageNotice) {
			NotificationSettings.openSettings(this)
		}
	}
}
