// Stand-in for the Xiaomi push SDK (not served): the result of a push command ("register",
// "set-account", ...).
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
    private String command;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command='" + command + "'}";
    }
}
