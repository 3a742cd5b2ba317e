package com.solbenor.tool;

import java.util.Locale;

public class Format {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * A byte count as text for a person, e.g. 1572864 gives "1.50MB" and 512 gives "512B".
     */
    public static String byteToStr(long bytes) {
        if (bytes < 1024) {
            return bytes + UNITS[0];
        }
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return floatToStr((float) value) + UNITS[unit];
    }

    /**
     * Two decimals, e.g. 12.345f gives "12.35".
     */
    public static String floatToStr(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
