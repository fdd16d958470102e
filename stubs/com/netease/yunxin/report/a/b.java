package com.netease.yunxin.report.a;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Stand-in for the yunxin report SDK's HTTP helper (obfuscated as report.a.b in the SDK). */
public class b {
    /** POSTs the body with the headers; the answer's status and text. */
    public static a a(String url, Map<String, String> headers, byte[] body) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        a result = new a();
        result.a = connection.getResponseCode();
        InputStream in = result.a < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in != null) {
            try (InputStream stream = in) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = stream.read(buffer)) > 0) {
                    text.write(buffer, 0, n);
                }
                result.c = text.toString("UTF-8");
            }
        }
        connection.disconnect();
        return result;
    }

    /** An HTTP answer: status code a, body text c. */
    public static class a {
        public int a;
        public String c;

        @Override
        public String toString() {
            return "code=" + a + ", body=" + c;
        }
    }
}
