/*
 * For a successful m response, resolves the record from field 10 of its a() body, calls b(true) on
 * it, and passes it to e_2.a with a flag that is true only when the state is Missed.
 */
package com.netease.nimlib.avchat.a.a.a;

import com.netease.nimlib.avchat.a.c.a.m;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;

public class b extends com.netease.nimlib.d.b.i_2 {

    @Override
    public void a(com.netease.nimlib.d.d.a_2 aResponse) {
        if (!aResponse.n()) return;
        m response = (m) aResponse;

        com.netease.nimlib.avchat.i_2 record = com.netease.nimlib.avchat.i_2.b(response.a().c(10));
        if (record == null) return;
        record.b(true);
        com.netease.nimlib.avchat.e_2.a(record, record.getState() == AVChatRecordState.Missed);
    }
}
