/*
 * For a successful n response, walks every log body in a() and resolves a record from field 10 of
 * each. Each record goes to e_2.a with a flag that is true unless its state is Missed. Missed
 * records also have their matching recent entry passed to j.b.b and are handed to e_2.a(record).
 * The field-12 ids of all resolved bodies are then sent back together in a single packet.
 */
package com.netease.nimlib.avchat.a.a.a;

import com.netease.nimlib.avchat.a.c.a.n;
import com.netease.nimlib.d.d.e.j_2;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends com.netease.nimlib.d.b.i_2 {

    @Override
    public void a(com.netease.nimlib.d.d.a_2 aResponse) {
        if (!aResponse.n()) return;

        j_2 response = (n) aResponse;

        List<Long> idsAcked = new ArrayList<>(response.a().size());
        for (com.netease.nimlib.push.packet.b.c_2 logBody : response.a()) {
            com.netease.nimlib.avchat.i_2 record = com.netease.nimlib.avchat.i_2.b(logBody.c(10));
            // A body whose record does not resolve is skipped, and its field-12 id is not added to
            // the acknowledgement.
            if (record == null) {
                continue;
            }
            com.netease.nimlib.avchat.e_2.a(record, record.getState() != AVChatRecordState.Missed);
            if (record.getState() == AVChatRecordState.Missed) {
                com.netease.nimlib.p.c_2 recent = (com.netease.nimlib.p.c_2) com.netease.nimlib.p.j_2.b(String.valueOf(record.d()));
                if (recent != null) {
                    ArrayList<com.netease.nimlib.p.c_2> recents = new ArrayList<>();
                    recents.add(recent);
                    com.netease.nimlib.j.b.b(recents);
                }

                com.netease.nimlib.avchat.e_2.a(record);
            }
            idsAcked.add(logBody.e(12));
        }

        // No packet is sent when nothing resolved. Otherwise one packet built with bytes 9 and 11
        // carries every collected id.
        if (!idsAcked.isEmpty()) {
            com.netease.nimlib.d.c.d.a ack = new com.netease.nimlib.d.c.d.a();
            ack.a((byte) 9);
            ack.b((byte) 11);
            ack.a(idsAcked);
            com.netease.nimlib.d.e_2.a().a(ack, com.netease.nimlib.d.f.b.d);
        }
    }
}
