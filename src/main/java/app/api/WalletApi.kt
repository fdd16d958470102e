/*
 * Groups five wallet and bank-card calls. Each passes its arguments to one ApiService endpoint
 * through requestWithUi and casts the parsed result to its pojoClass before calling success. No
 * state is kept, so each call is independent and returns its own Disposable. activity defaults to
 * null, and every method except loadBankCardInfo defaults onError to null.
 */
package app.api

import android.app.Activity
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.user.BankCardDetailList
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.server.entity.user.WalletDetailList
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 钱包相关接口。
 */
class WalletApi(activity: Activity? = null) : RxRequester(activity) {
    /**
     * pageSize has a default but success after it does not. A caller who wants the default of 20
     * must therefore pass success and onError by name, because a trailing lambda would bind to
     * onError.
     */
    fun loadWalletDetails(
        userId: Int,
        type: Int,
        page: Int,
        pageSize: Int = 20,
        success: (WalletDetailList) -> Unit,
        onError: ((ApiError) -> Unit)? = null
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().getCashDetail(userId, type, page, pageSize),
            pojoClass = WalletDetailList::class.java,
            onSuccess = { result -> success(result as WalletDetailList) },
            onError = onError
        )
    }

    /**
     * Sends userId and targetUserId to transformCash and parses the reply as UserInfo.
     */
    fun loadUserInfo(
        userId: Int,
        targetUserId: Int,
        success: (UserInfo) -> Unit,
        onError: ((ApiError) -> Unit)? = null
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().transformCash(userId, targetUserId),
            pojoClass = UserInfo::class.java,
            onSuccess = { result -> success(result as UserInfo) },
            onError = onError
        )
    }

    fun submitBankCard(
        userId: Int,
        card: String,
        name: String,
        bank: String,
        cardFront: String,
        cardBack: String,
        idcardFront: String,
        idcardBack: String,
        success: (BankCardDetailList) -> Unit,
        onError: ((ApiError) -> Unit)? = null
    ): Disposable {
        // The eight arguments go to saveCashInfo in declaration order, followed by a fixed 1 that
        // callers cannot set. The reply is parsed as BankCardDetailList.
        return requestWithUi(
            request = ApiService.INSTANCES.service().saveCashInfo(
                userId,
                card,
                name,
                bank,
                cardFront,
                cardBack,
                idcardFront,
                idcardBack,
                1
            ),
            pojoClass = BankCardDetailList::class.java,
            onSuccess = { result -> success(result as BankCardDetailList) },
            onError = onError
        )
    }

    fun loadBankCards(
        userId: Int,
        success: (BankCardDetailList) -> Unit,
        onError: ((ApiError) -> Unit)? = null
    ): Disposable {
        return requestWithUi(
            request = ApiService.INSTANCES.service().listCashCards(userId),
            pojoClass = BankCardDetailList::class.java,
            onSuccess = { result -> success(result as BankCardDetailList) },
            onError = onError
        )
    }

    fun loadBankCardInfo(
        userId: Int,
        type: Int,
        cardId: String,
        success: (String) -> Unit,
        onError: ((ApiError) -> Unit)?
    ): Disposable {
        // cardId is sent to withdrawDeposit as a string, and the reply reaches success as a
        // String.
        return requestWithUi(
            request = ApiService.INSTANCES.service().withdrawDeposit(userId, type, cardId),
            pojoClass = String::class.java,
            onSuccess = { result -> success(result as String) },
            onError = onError
        )
    }

}
