/*
 * Static helpers for Java callers: a null-or-empty text check and a dp-to-pixel conversion.
 */
package com.example.pranksound.utils;

import android.content.Context;

public class UtilsJava {
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static int dpToPx(float dp, Context context) {
        // Rounds to the nearest pixel: 16dp at density 2.75 gives 44.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
