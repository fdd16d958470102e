/*
 * Wraps dialog and audio/video chat calls on the shared ApiService instance into callback-style
 * requests. Each method builds one service call and hands it to an inherited RxRequester helper,
 * together with the expected result class and a success lambda that casts the result to that
 * class. The optional Activity is forwarded to RxRequester. Every method except sendMessage goes
 * through requestWithUi and returns whatever that returns, and failures reach the error callback
 * as ApiError.
 */
package app.api

import android.app.Activity
import com.google.gson.Gson
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.im.AVChatBean
import com.meldezo.chacha.server.entity.im.IMDialogUser
import com.meldezo.chacha.server.entity.im.IMText
import com.meldezo.chacha.server.entity.im.MessageResult
import io.reactivex.rxjava3.disposables.Disposable

class DialogApi2(screen: Activity? = null): RxRequester(screen) {

    /**
     * Calls getImUnit with dialogId and type. error has no default, so callers must pass it even
     * when it is null.
     */
    fun fetchAvChat(
            dialogId: String,
            type: Int,
            success: (AVChatBean) -> Unit,
            error: ((ApiError) -> Unit)?
    ) = requestWithUi(ApiService.INSTANCES.getService().getImUnit(dialogId,type), AVChatBean::class.java, { success(it as AVChatBean) }, error)

    /**
     * Calls getAvInfo with type, target and dialogId in the same order as the parameters. error
     * defaults to null here.
     */
    fun fetchDialogUser(
        type: Int,
        target: String,
        dialogId: String,
        success: (IMDialogUser) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = requestWithUi(ApiService.INSTANCES.getService().getAvInfo(type,target,dialogId), IMDialogUser::class.java, { success(it as IMDialogUser) }, error)

    /**
     * The parameter order differs from the service call: avChat receives chatId, dialogId, type in
     * that order. All three are Ints, so a swapped argument would still compile.
     */
    fun fetchAvChatById(
            type: Int,
            chatId : Int,
            dialogId: Int,
            success: (AVChatBean) -> Unit,
            error: ((ApiError) -> Unit)?
    ) = requestWithUi(ApiService.INSTANCES.getService().avChat(chatId,dialogId,type), AVChatBean::class.java, { success(it as AVChatBean) }, error)

    /**
     * Calls agreeAvSwitch with the dialog id, the top dialog id and the message id in parameter
     * order.
     */
    fun fetchTopAvChat(
            dialogId: String,
            topDalogId: String,
            msgId : Int,
            success: (AVChatBean) -> Unit,
            error: ((ApiError) -> Unit)? = null
    ) = requestWithUi(ApiService.INSTANCES.getService().agreeAvSwitch(dialogId,topDalogId,msgId), AVChatBean::class.java, { success(it as AVChatBean) }, error)

    /**
     * Calls createAvSwitch with dialogId, type and msgId.
     */
    fun fetchAvChatInfo(
            dialogId: String,
            type : Int,
            msgId : Int,
            success: (AVChatBean) -> Unit,
            error: ((ApiError) -> Unit)?
    ) = requestWithUi(ApiService.INSTANCES.getService().createAvSwitch(dialogId,type,msgId), AVChatBean::class.java, { success(it as AVChatBean) }, error)

    /**
     * Calls answerAvChat. This method and the next three take the same arguments and differ only
     * in the service method they call.
     */
    fun fetchAvChatList(
            dialogId: String,
            m_type : Int,
            msgId : Int,
            success: (AVChatBean) -> Unit,
            error: ((ApiError) -> Unit)?
    ) = requestWithUi(ApiService.INSTANCES.getService().answerAvChat(dialogId,m_type,msgId), AVChatBean::class.java, { success(it as AVChatBean) }, error)

    /**
     * Calls hangupAvChat with the same three arguments.
     */
    fun fetchAvChatState(
            dialogId: String,
            m_type : Int,
            msgId : Int,
            success: (AVChatBean) -> Unit,
            error: ((ApiError) -> Unit)?
    ) = requestWithUi(ApiService.INSTANCES.getService().hangupAvChat(dialogId,m_type,msgId), AVChatBean::class.java, { success(it as AVChatBean) }, error)

    /**
     * Calls rejectAvChat with the same three arguments.
     */
    fun fetchAvChatDetail(
            dialogId: String,
            m_type : Int,
            msgId : Int,
            success: (AVChatBean) -> Unit,
            error: ((ApiError) -> Unit)?
    ) = requestWithUi(ApiService.INSTANCES.getService().rejectAvChat(dialogId,m_type,msgId), AVChatBean::class.java, { success(it as AVChatBean) }, error)

    /**
     * Calls updateAvStatus with the same three arguments.
     */
    fun fetchAvChatLog(
            dialogId: String,
            m_type : Int,
            msgId : Int,
            success: (AVChatBean) -> Unit,
            error: ((ApiError) -> Unit)?
    ) = requestWithUi(ApiService.INSTANCES.getService().updateAvStatus(dialogId,m_type,msgId), AVChatBean::class.java, { success(it as AVChatBean) }, error)


    //发送消息
    fun sendMessage(
            type: Int,
            msgId : Int,
            msg: Int,
            obj: IMText,
            success: (MessageResult) -> Unit,
            error: ((ApiError) -> Unit)? = null
    ): Disposable {
        // A new Gson instance is made on each call. The whole IMText is sent as a single JSON
        // string argument, not as separate fields.
        val jsonContent = Gson().toJson(obj)
        // Unlike the other calls, this goes through request rather than requestWithUi and returns
        // the Disposable to the caller.
        return request(
            ApiService.INSTANCES.getService().sendImMsg(type,msgId,msg, jsonContent),
            MessageResult::class.java,
            { success(it as MessageResult) },
            error
        )
    }

    /**
     * Calls markImRead, which takes dialogId before type, the reverse of the parameter order. The
     * success callback receives the result cast to String.
     */
    fun fetchDialogName(
            type: Int,
            dialogId: String,
            success: (String) -> Unit,
            error: ((ApiError) -> Unit)? = null
    ) = requestWithUi(ApiService.INSTANCES.getService().markImRead(dialogId,type), String::class.java, { success(it as String) }, error)
}
