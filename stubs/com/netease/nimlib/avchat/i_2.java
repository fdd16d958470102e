package com.netease.nimlib.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the NetEase AV-call SDK's call record (obfuscated as avchat.i in the SDK): the
 * record message of one call, its chat id also serving as the message id.
 */
public class i_2 {
    private long chatId;
    private long time;
    private long acceptTime;
    private int duration;
    private AVChatRecordState state = AVChatRecordState.Missed;
    private AVChatType chatType = AVChatType.UNKNOWN;
    private final List<String> accounts = new ArrayList<>();
    private String extend;
    private boolean fromServer;

    /** The record in the server's JSON (id, type, state, time, duration, accounts, ext), or null when unreadable. */
    public static i_2 b(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            i_2 record = new i_2();
            record.chatId = object.getLong("id");
            record.chatType = AVChatType.typeOfValue(object.optInt("type", -1));
            record.state = AVChatRecordState.values()[object.optInt("state", AVChatRecordState.Missed.ordinal())];
            record.time = object.optLong("time");
            record.duration = object.optInt("duration");
            JSONArray accounts = object.optJSONArray("accounts");
            for (int i = 0; accounts != null && i < accounts.length(); i++) {
                record.accounts.add(accounts.getString(i));
            }
            record.extend = object.optString("ext", null);
            return record;
        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    public AVChatRecordState getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    public void a(AVChatRecordState state) {
        this.state = state;
    }

    public void a(AVChatType chatType) {
        this.chatType = chatType;
    }

    public void a(List<String> accounts) {
        this.accounts.clear();
        this.accounts.addAll(accounts);
    }

    public void a(String extend) {
        this.extend = extend;
    }

    /** Call length (s). */
    public void a(int duration) {
        this.duration = duration;
    }

    /** Whether the record came from the server (its duration is then already final). */
    public void b(boolean fromServer) {
        this.fromServer = fromServer;
    }

    public void b(long chatId) {
        this.chatId = chatId;
    }

    public void c(long time) {
        this.time = time;
    }

    public void d(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public long d() {
        return chatId;
    }

    public long e() {
        return acceptTime;
    }

    public boolean f() {
        return fromServer;
    }
}
