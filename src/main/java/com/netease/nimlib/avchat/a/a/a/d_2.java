/*
 * Dispatches avchat response packets by their q() code to private overloads, each casting the
 * packet to its concrete type. Call replies and incoming call notices create a new i_2 record in
 * the Missed state. Acceptance, online-ack and hang-up notices instead look up an existing record
 * through avchat.d_2.b, change its state or duration, and pass it to avchat.e_2. Listener events
 * go out through avchat.b.a.a. The superclass's two-argument a receives the built room or call
 * info, which is null on some paths.
 */
package com.netease.nimlib.avchat.a.a.a;

import com.netease.nimlib.avchat.a.c.a.e_2;
import com.netease.nimlib.avchat.a.c.a.f_2;
import com.netease.nimlib.avchat.a.c.a.g_2;
import com.netease.nimlib.avchat.a.c.a.h_2;
import com.netease.nimlib.avchat.a.c.a.l_2;
import com.netease.nimlib.avchat.a.c.a.o;
import com.netease.nimlib.avchat.b_2;
import com.netease.nimlib.d.b.i_2;
import com.netease.nimlib.d.d.a_2;
import com.netease.nimlib.s.t;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;

import java.util.ArrayList;
import java.util.List;

/** 音视频通话回复及通知处理
 */
public class d_2 extends i_2 {

    @Override
    public void a(a_2 aResponse) {
        // Codes 4, 6, 8 and 10 share one overload. Any code not listed, such as 11, is ignored
        // without error.
        switch (aResponse.q()) {
            case 1: // 呼叫请求回复
                a((o)aResponse);
                break;
            case 2: // 在线来电通知
                a((com.netease.nimlib.avchat.a.c.a.b)aResponse);
                break;
            case 3:
                a((com.netease.nimlib.avchat.a.c.a.i_2)aResponse);
                break;
            case 4:
            case 6:
            case 8:
            case 10:
                a((com.netease.nimlib.avchat.a.c.a.d_2)aResponse);
                break;
            case 5:
                a((com.netease.nimlib.avchat.a.c.a.c_2)aResponse);
                break;
            case 7: // 对端挂断
                a((g_2)aResponse);
                break;
            case 9: // 远程端控制目标端通知
                a((e_2)aResponse);
                break;
            case 12:
                a((l_2)aResponse);
                break;
            case 13:
                a((f_2)aResponse);
                break;
            case 14:
                a((h_2)aResponse);
                break;
            case 15:
                a((com.netease.nimlib.avchat.a.c.a.a)aResponse);
                break;
        }
    }

    private void a(com.netease.nimlib.avchat.a.c.a.a aResponse) {
        // The packet's a() value goes straight to the same b.a.a sink that the other overloads
        // feed with events.
        com.netease.nimlib.avchat.b.a.a(aResponse.a());
    }

    private void a(f_2 aResponse) {
        // The room info is filled from a() and passed on without checking n(), unlike the i_2
        // overload below.
        b_2 roomInfo = new b_2();
        roomInfo.a(aResponse.a());
        a(aResponse, roomInfo);
    }

    private void a(h_2 aResponse) {
        com.netease.nimlib.avchat.c_2 callInfo = null;

        // b(aResponse) gives the request this reply answers. Call info is built only when the
        // reply succeeded and the request's e() is false; otherwise null is passed on.
        com.netease.nimlib.avchat.a.b.a.e_2 respCallAccept = (com.netease.nimlib.avchat.a.b.a.e_2)b(aResponse);
        if (aResponse.n() && !respCallAccept.e()) {
            callInfo = new com.netease.nimlib.avchat.c_2();
            callInfo.b(aResponse.a());
            callInfo.c(((Long)aResponse.c().get(com.netease.nimlib.c_2.k())).longValue());
            callInfo.a(aResponse.b());
            callInfo.c(aResponse.d());
            callInfo.a(aResponse.c());
            callInfo.b(aResponse.e());
            callInfo.c(aResponse.d());
            callInfo.e(aResponse.f());
            callInfo.a(false);
            callInfo.b(true);
        }
        a(aResponse, callInfo);
    }

    private void a(com.netease.nimlib.avchat.a.c.a.d_2 aResponse) {
        a(aResponse, null);
    }

    private void a(o aResponse) {
        // The record is built before the success check, so it is passed to e_2.a even when the
        // call reply failed.
        com.netease.nimlib.avchat.a.b.a.i_2 respCall = (com.netease.nimlib.avchat.a.b.a.i_2) b(aResponse);

        // 构建呼叫记录
        final com.netease.nimlib.avchat.i_2 callRecord = new com.netease.nimlib.avchat.i_2();
        callRecord.a(AVChatType.typeOfValue(respCall.e()));
        List<String> accounts = new ArrayList<>();
        // The own account from c_2.k() comes first, followed by the request's d() accounts. The
        // incoming overload below uses the reverse order.
        accounts.add(com.netease.nimlib.c_2.k());
        accounts.addAll(respCall.d());
        callRecord.a(accounts);
        callRecord.b(t.a());
        callRecord.a(AVChatRecordState.Missed);
        AVChatNotifyOption notifyOption = respCall.f();
        if (notifyOption != null) {
            callRecord.a(notifyOption.extendMessage);
        }

        com.netease.nimlib.avchat.c_2 callInfo = null;
        if (aResponse.n()) {
            // 生成本地 callinfo
            if (respCall.h()) {
                com.netease.nimlib.avchat.a.b.a.d_2 busyRespCall = new com.netease.nimlib.avchat.a.b.a.d_2(aResponse.b());
                com.netease.nimlib.d.e_2.a().a(busyRespCall);
            } else {
                callInfo = new com.netease.nimlib.avchat.c_2();
                callInfo.b(aResponse.a());
                callInfo.c(aResponse.d());
                callInfo.a(aResponse.b());
                callInfo.c(aResponse.g());
                callInfo.a(aResponse.c());
                callInfo.a(aResponse.e());
                callInfo.b(aResponse.f());
                callInfo.a(false);
                callInfo.b(false);
                callRecord.b(aResponse.a());
                callRecord.c(aResponse.b());
            }
        }
        // The superclass receives callInfo first, which is null on failure or when h() is set.
        // Only then is the record passed on with flag false.
        a(aResponse, callInfo);
        com.netease.nimlib.avchat.e_2.a(callRecord, false);
    }

    private void a(com.netease.nimlib.avchat.a.c.a.b aResponse) {
        // Marked with a(true) and b(false). The outgoing reply path uses a(false) and b(false),
        // and the h_2 path uses a(false) and b(true).
        com.netease.nimlib.avchat.c_2 callInfo = new com.netease.nimlib.avchat.c_2();
        callInfo.b(aResponse.e());
        callInfo.a(AVChatType.typeOfValue(aResponse.c()));
        callInfo.a(aResponse.d());
        callInfo.a(aResponse.b());
        callInfo.c(aResponse.f());
        callInfo.c(aResponse.a());
        callInfo.a(aResponse.g());
        callInfo.b(aResponse.h());
        callInfo.a(aResponse.i());
        callInfo.a(true);// IncomingCall，呼入通知
        callInfo.b(false);
        // Only when o() is false is the info forwarded to the incoming handler and logged. The
        // Missed record below is created in both cases.
        if (!aResponse.o()) {
            a(callInfo);
            com.netease.nimlib.k.b.b.a.c("AVChatResponseHandler", "receive an online incoming call");
        }
        final com.netease.nimlib.avchat.i_2 callRecord = new com.netease.nimlib.avchat.i_2();
        callRecord.a(AVChatRecordState.Missed);
        callRecord.a(AVChatType.typeOfValue(aResponse.c()));
        callRecord.c(aResponse.d());
        callRecord.b(aResponse.e());
        List<String> accounts = new ArrayList<>();
        accounts.add(aResponse.b());
        accounts.add(com.netease.nimlib.c_2.k());
        callRecord.a(accounts);
        // The record reuses the extra already set on callInfo from i(), keeping the two values
        // equal.
        callRecord.a(callInfo.getExtra());
        com.netease.nimlib.avchat.e_2.a(callRecord, false);
    }

    private void a(com.netease.nimlib.avchat.a.c.a.i_2 aResponse) {
        // Room info exists only on success; a failed response passes null.
        com.netease.nimlib.avchat.f_2 roomInfo = aResponse.n() ? new com.netease.nimlib.avchat.f_2(aResponse.a()) : null;
        a(aResponse, roomInfo);
    }

    private void a(com.netease.nimlib.avchat.a.c.a.c_2 aResponse) {
        // The event is sent before the record lookup, so listeners hear it even when no record is
        // found.
        com.netease.nimlib.avchat.b.a.a(new AVChatCalleeAckEvent(aResponse.d() ? AVChatEventType.CALLEE_ACK_AGREE : AVChatEventType.CALLEE_ACK_REJECT, new com.netease.nimlib.avchat.c_2(aResponse.c(), aResponse.a(), AVChatType.typeOfValue(aResponse.b()))));
        final com.netease.nimlib.avchat.i_2 callRecord = com.netease.nimlib.avchat.d_2.b(aResponse.c());
        if (callRecord == null) return;
        // d() decides both the event and the record. For example, d() false gives
        // CALLEE_ACK_REJECT, state Rejected and e_2.a(record, true). d() true gives Success, a
        // d(t.a()) stamp and flag false.
        if (aResponse.d()) {
            callRecord.a(AVChatRecordState.Success);
            callRecord.d(t.a());
        } else {
            callRecord.a(AVChatRecordState.Rejected);
        }
        com.netease.nimlib.avchat.e_2.a(callRecord, callRecord.getState() == AVChatRecordState.Rejected);
    }

    private void a(l_2 aResponse) {
        // This follows the same agree/reject flow as the callee ack above. Here the info also
        // carries a(), and e() is added to the event.
        com.netease.nimlib.avchat.b.a.a(new AVChatOnlineAckEvent(aResponse.d() ? AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE : AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_REJECT, new com.netease.nimlib.avchat.c_2(aResponse.b(), null, AVChatType.typeOfValue(aResponse.c()), aResponse.a()), aResponse.e()));
        final com.netease.nimlib.avchat.i_2 callRecord = com.netease.nimlib.avchat.d_2.b(aResponse.b());
        if (callRecord == null) return;
        if (aResponse.d()) {
            callRecord.a(AVChatRecordState.Success);
            callRecord.d(t.a());
        } else {
            callRecord.a(AVChatRecordState.Rejected);
        }
        com.netease.nimlib.avchat.e_2.a(callRecord, callRecord.getState() == AVChatRecordState.Rejected);
    }

    private void a(g_2 aResponse) {
        // The hang-up event goes out first, before and regardless of the record lookup.
        com.netease.nimlib.avchat.b.a.a(new AVChatCommonEvent(AVChatEventType.PEER_HANG_UP, new com.netease.nimlib.avchat.c_2(aResponse.b(), aResponse.a(), AVChatType.UNKNOWN, aResponse.c())));

        final com.netease.nimlib.avchat.i_2 callRecord = com.netease.nimlib.avchat.d_2.b(aResponse.b());
        if (callRecord == null) return;
        // A record that already has a non-zero duration skips this block and only reaches the
        // state check below.
        if (callRecord.getDuration() == 0) {
            if (!callRecord.f() && callRecord.e() > 0) {
                // The gap is divided by 1000 and then cast to int. For example, c() 65000 and e()
                // 5000 give 60. When f() is true or e() is 0, the duration stays unset.
                int duration = (int) ((aResponse.c() - callRecord.e()) / 1000);
                callRecord.a(duration);
            }
            com.netease.nimlib.avchat.e_2.a(callRecord, false);
            com.netease.nimlib.avchat.e_2.a(callRecord);
        }

        // Records in any state but Missed are also passed to e_2.b.
        if (callRecord.getState() != AVChatRecordState.Missed) {
            com.netease.nimlib.avchat.e_2.b(callRecord);
        }
    }

    private void a(e_2 aResponse) {
        // A control event carrying b() as its payload. The call type is left UNKNOWN because the
        // packet does not supply one.
        com.netease.nimlib.avchat.b.a.a(new AVChatControlEvent(AVChatEventType.CONTROL_NOTIFICATION, new com.netease.nimlib.avchat.c_2(aResponse.c(), aResponse.a(), AVChatType.UNKNOWN), aResponse.b()));
    }

    private void a(com.netease.nimlib.avchat.c_2 callInfo) {
        // A null info is logged and dropped instead of being passed to the incoming handler.
        if (callInfo == null) {
            com.netease.nimlib.k.b.b.a.e("AVChatResponseHandler", "receive a incoming call but info is null");
            return;
        }
        com.netease.nimlib.avchat.g_2.a.a.a(callInfo);
    }
}
