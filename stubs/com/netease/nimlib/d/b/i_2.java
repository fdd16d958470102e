package com.netease.nimlib.d.b;

import com.netease.nimlib.d.d.a_2;

/** Stand-in for the NetEase IM SDK's response handler base (obfuscated as d.b.i in the SDK). */
public abstract class i_2 {
    public abstract void a(a_2 response);

    /** The request this response answers. */
    protected Object b(a_2 response) {
        return response.request;
    }

    /** Completes the request this response answers with the result. */
    protected void a(a_2 response, Object result) {
        response.result = result;
        com.netease.nimlib.d.e_2.a().a(response);
    }
}
