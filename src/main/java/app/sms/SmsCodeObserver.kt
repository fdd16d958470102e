/*
 * Watches for SMS changes and, on each notification, reads the newest inbox message to pull out a
 * verification code for auto-fill. A code is taken only from a message dated after the observer
 * was created that contains the fixed marker phrase. The first four consecutive digits are then
 * passed to the listener, unless they equal the previous code.
 */
package app.sms

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.util.Log

class SmsCodeObserver(
    handler: Handler,
    val context: Context,
    var smsLinstener: SmsCodeListener
) : ContentObserver(handler) {
    // 定义该短信验证码的自动回填接口
    interface SmsCodeListener {
        fun onCodeReceived(code: String)
    }

    // 定义一个对象启动时间戳
    private val startTime: Long = System.currentTimeMillis()
    // 定义一个上一个验证码，防止短时间收到两个验证码时的重复
    private var lastCode: String = ""

    override fun onChange(selfChange: Boolean) {
        // 定义查询 URI

        val uriSms: Uri = Uri.parse("content://sms/inbox")
        // 查询短信
        val cursorSms = context.contentResolver.query(uriSms, null, null, null, "date desc")
        // 判断查询到的短信
        if (cursorSms != null && cursorSms.moveToFirst()) {
            val smsTime = cursorSms.getLong(cursorSms.getColumnIndex("date"))
            if (smsTime > startTime) {
                val address = cursorSms.getString(cursorSms.getColumnIndex("address"))
                Log.e("PhoneCodeObserver", "address: $address")
                val smsText = cursorSms.getString(cursorSms.getColumnIndex("body"))
                if (smsText.contains("验证码为：")) {
                    // A body ending in 123456 gives 1234, because find returns the first
                    // four-digit run.
                    val smsCode = Regex("[0-9]{4}").find(smsText)?.value
                    if (!smsCode.isNullOrEmpty() && smsCode != lastCode) {
                        lastCode = smsCode

                        smsLinstener.onCodeReceived(lastCode)
                    }
                }
            }
        }
        // The cursor is closed here even when the query returned no rows.
        cursorSms?.close()
    }
}
