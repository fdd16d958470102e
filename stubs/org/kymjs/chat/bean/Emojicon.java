package org.kymjs.chat.bean;

/** Stand-in for the kymjs chat keyboard's emoji: the text it puts into the input box. */
public class Emojicon {
    private final String value;

    public Emojicon(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
