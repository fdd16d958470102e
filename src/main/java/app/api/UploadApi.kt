package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.upload.ImageResult
import com.meldezo.chacha.server.entity.upload.VideoResult
import g.b.a.c.c_2
import j.b0
import j.c0
import j.h0
import java.io.File

class UploadApi(activity: Activity? = null) : RxRequester(activity) {

    /**
     * The file at filePath is not checked before the upload is built.
     */
    fun uploadImage(userId: Int,
                           type: Int,
                           filePath: String,
                           success: (ImageResult) -> Unit,
                           error: (ApiError) -> Unit): c_2 {
        val fileBody = h0.create(b0.d("image/*"), File(filePath))
        // The field name "picture" and file name "1.jpg" are fixed, whatever the source file is
        // really called.
        val part = c0.b
            .b("picture", "1.jpg", fileBody)
        return requestWithUi(ApiService.uploadService().postImage(userId, type, part), ImageResult::class.java, { t -> success(t as ImageResult) }, error)
    }

    fun uploadDialogImage(userId: Int,
                           dialog: String,
                           filePath: String,
                           success: (ImageResult) -> Unit,
                           error: (ApiError) -> Unit): c_2 {
        val fileBody = h0.create(b0.d("image/*"), File(filePath))
        val part = c0.b
            .b("picture", "1.jpg", fileBody)
        // This upload goes through dialogService, not uploadService like the other two methods.
        return requestWithUi(ApiService.dialogService().postDialogImage(userId, dialog, part), ImageResult::class.java, { t -> success(t as ImageResult) }, error)
    }

    fun uploadVideo(userId: Int,
                           filePath: String,
                           success: (VideoResult) -> Unit,
                           error: (ApiError) -> Unit): c_2 {
        val fileBody = File(filePath)
        val requestFile: h0 = h0.create(b0.d("video/*"), fileBody)
        // Unlike images, a video keeps the real file name of the source file.
        val part = c0.b.b("video", fileBody.name, requestFile)

        return requestWithUi(ApiService.uploadService().postVideo(userId, part), VideoResult::class.java, { t -> success(t as VideoResult) }, error)
    }

}
