package com.bralezo.nihongo.utils;

public class StringUtils {
    private static final StringUtils INSTANCE = new StringUtils();

    public static StringUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Each character as its hexadecimal code, at least two digits: "ab" gives "6162".
     */
    public String asciiToHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%02x", (int) c));
        }
        return hex.toString();
    }
}
