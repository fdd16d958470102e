/*
 * Turns URL strings into navigation Intents, resolves content, document and file URIs to local
 * file paths, and caches a small device-information JSON. openUrl builds its Intent through
 * resolveUrlIntent. openUrlInFragment repeats the scheme checks itself and opens the in-app web
 * page for http links instead of building an ACTION_VIEW Intent. getFilePathFromUri picks a
 * content URI by document authority using the three is...Document checks, then reads the _data
 * column through queryFilePath. cachedDeviceInfo is the only shared state, and getDeviceInfo fills
 * it lazily.
 */
package app.util

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.google.gson.Gson
import com.meldezo.chacha.activity.ChatActivity
import com.meldezo.chacha.activity.PersonalHomeActivity
import com.meldezo.chacha.activity.UserProfileActivity
import com.meldezo.chacha.activity.WebViewActivity
import com.meldezo.chacha.server.entity.user.UserInfo
import app.dialog.BaseFragment

/**
 * URL 路由模块，把应用内约定协议转换为页面跳转目标，并提供 URI 文件路径解析。
 */
object UriRouter {
    /** 缓存的设备信息 JSON */
    var cachedDeviceInfo = ""

    /**
     * 解析 URL 并启动对应页面；无法解析目标时不做处理。
     * @param context 当前方法需要使用的上下文。
     * @param url URL 地址参数。
     */
    fun openUrl(context: Context, url: String) {
        // A null Intent from resolveUrlIntent means the URL had no route, so nothing is started
        // and no error is raised.
        resolveUrlIntent(context, url)?.let { intent ->
            context.startActivity(intent)
        }
    }

    /**
     * 在 Fragment 中打开 URL：http/https 打开内置网页，chacha://user 打开用户主页。
     * @param fragment 发起跳转的 Fragment。
     * @param url URL 地址参数。
     * @param titleInput 网页标题，可为空。
     */
    fun openUrlInFragment(fragment: BaseFragment, url: String, titleInput: String?) {
        // An empty URL, an unknown scheme or an unknown host under the custom scheme falls through
        // every branch, so no page is opened. Unlike resolveUrlIntent, this path has no message
        // host branch.
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            when (uri.scheme) {
                "http", "https" -> {
                    // A null title is passed on as an empty string, so the web page always
                    // receives a non-null name extra.
                    val title = titleInput ?: ""
                    fragment.context!!.startActivity(
                        Intent(fragment.context!!, WebViewActivity::class.java).apply {
                            putExtra(WebViewActivity.nameKey, title)
                            putExtra(WebViewActivity.urlKey, url)
                        }
                    )
                }
                "chacha" -> {
                    when (uri.host) {
                        "user" -> {
                            val user = uri.getQueryParameter("id")
                            // The id must parse as an Int. For ?id=42 the user home page opens
                            // with 42 as its extra, while ?id=abc or a missing id opens nothing.
                            if (user?.toIntOrNull() != null) {
                                fragment.context!!.startActivity(
                                    Intent(
                                        fragment.context!!,
                                        PersonalHomeActivity::class.java
                                    ).apply {
                                        putExtra(UserProfileActivity.EXTRA_TYPE, user!!.toInt())
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 生成并缓存设备信息 JSON（系统版本、厂商、型号）。
     * @return 设备信息 JSON 字符串。
     */
    fun getDeviceInfo(): String {
        // The empty string marks the cache as unfilled. Once built, the JSON is reused for the
        // life of the process unless cachedDeviceInfo is reassigned.
        if (cachedDeviceInfo == "") {
            val map: MutableMap<String, String> = HashMap()
            // 获取设备信息
            map["s_version"] = Build.VERSION.RELEASE // 系统版本号
            map["d_brand"] = Build.BRAND // 厂商名称
            map["d_model"] = Build.MODEL // 设备型号

            // Gson writes the three-entry map as a flat JSON object keyed by s_version, d_brand
            // and d_model.
            val jsonMobileinfo = Gson().toJson(map)
            cachedDeviceInfo = jsonMobileinfo
        }

        return cachedDeviceInfo
    }

    /**
     * 查询内容 URI 对应的 _data 列，得到文件路径。
     * @param context 当前方法需要使用的上下文。
     * @param uri URI 地址参数。
     * @param selection 查询条件，可为空。
     * @param selectionArgs 查询条件参数，可为空。
     * @return 文件路径；查询不到时返回空值。
     */
    fun queryFilePath(
            context: Context,
            uri: Uri,
            selection: String?,
            selectionArgs: Array<String>?,
    ): String? {
        var cursor: Cursor? = null
        // Only the _data column is requested, and the value in the first matching row is taken as
        // the path.
        val column = "_data"
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            // A null cursor or an empty result leads to the null return below.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the result has no _data column. That exception
                // leaves this method after the finally block has closed the cursor.
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } finally {
            // Closing in finally releases the cursor on the early return and on any exception from
            // the query or the column lookup.
            cursor?.close()
        }
        return null
    }

    /**
     * 把 URL 转换为对应 Intent；缺少必要路由参数或无法解析目标时返回空值。
     * @param context 当前方法需要使用的上下文。
     * @param url URL 地址参数。
     * @return 路由 Intent；无法解析目标时返回空值。
     */
    fun resolveUrlIntent(context: Context, url: String): Intent? {
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            when (uri.scheme) {
                "http", "https" -> {
                    // Web links become a generic view Intent, so the system picks an external
                    // handler rather than the in-app web page used by openUrlInFragment.
                    return Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
                "chacha" -> {
                    when (uri.host) {
                        "user" -> {
                            val user = uri.getQueryParameter("id")
                            if (user?.toIntOrNull() != null) {
                                return Intent(context, PersonalHomeActivity::class.java).apply {
                                    putExtra(UserProfileActivity.EXTRA_TYPE, user!!.toInt())
                                }
                            }
                        }
                        "message" -> {
                            val sender = uri.getQueryParameter("sender")
                            val dialog = uri.getQueryParameter("dialog") ?: ""
                            // For ?sender=7&dialog=x the chat page gets a UserInfo built from 7
                            // and the dialog string x. A missing dialog becomes an empty string,
                            // while a missing or non-numeric sender yields no Intent.
                            if (sender?.toIntOrNull() != null) {
                                return Intent(context, ChatActivity::class.java).apply {
                                    // A non-numeric sender has no route, so toInt() only
                                    // receives numeric input here.
                                    putExtra("targetInfo", UserInfo(sender.toInt()))
                                    putExtra("dialog", dialog)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for empty URLs, unknown schemes or hosts, and route parameters that fail the
        // numeric check.
        return null
    }

    /**
     * 提供URI所在文件的本地路径。
     * @param context 当前方法需要使用的上下文。
     * @param uri URI 地址参数。
     * @return 文件路径；无法解析时返回空值。
     */
    fun getFilePathFromUri(context:Context,  uri: Uri): String? {
        // Document URIs are matched by provider authority. A document URI from any other provider
        // reaches the null return at the end.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            when {
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Document ids here have the form type:relative path. For example,
                    // primary:DCIM/a.jpg becomes the external storage directory followed by
                    // /DCIM/a.jpg, and non-primary volumes fall through to null.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }
                isDownloadsDocument(uri) -> {
                    val id = DocumentsContract.getDocumentId(uri)
                    // The downloads document id must parse as a Long; otherwise null is returned.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
                    )
                    return queryFilePath(context, contentUri, null, null)
                }
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A media id such as image:31 selects the image collection and runs the query
                    // _id=? with 31. Types other than image, video or audio return null.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    val contentUri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])

                    if (contentUri == null) return null

                    return queryFilePath(context, contentUri, selection, selectionArgs)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // A plain content URI that is not a document URI is queried directly for its _data
            // column.
            return queryFilePath(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file URI already carries its path, so the path is returned without any query.
            return uri.path
        }
        return null
    }

    /**
     * 判断 URI 是否属于下载目录文档。
     * @param uri URI 地址参数。
     * @return 是下载目录文档时返回 true。
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        // The check is an exact match on the authority string, and a null authority never matches.
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * 判断 URI 是否属于外部存储文档。
     * @param uri URI 地址参数。
     * @return 是外部存储文档时返回 true。
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * 判断 URI 是否指向媒体文档。
     * @param uri URI 地址参数。
     * @return 是媒体文档时返回 true。
     */
    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
