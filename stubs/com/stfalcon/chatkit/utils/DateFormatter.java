package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for chatkit's date formatter: formats a date by one of the templates. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /**
     * Only TIME exists in this stub; chatkit's Template has further entries.
     */
    public enum Template {
        TIME("HH:mm");

        private final String template;

        Template(String template) {
            this.template = template;
        }

        public String get() {
            return template;
        }
    }

    public static String format(Date date, Template template) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(template.get(), Locale.getDefault()).format(date);
    }
}
