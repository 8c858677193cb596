package com.zalmevio.pianotiles.support;

/** Text formatting for the song list. */
public final class TextHelper {

    /** Capitalises the first letter of each space-separated word: "ode to joy" gives "Ode To Joy". */
    public static String formatTitle(String text) {
        StringBuilder title = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            title.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = c == ' ';
        }
        return title.toString();
    }
}
