/*
 * Reads the clipboard through the application context, so callers need no context of their own.
 */
package com.elridor.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.elridor.shoppingguide.GuideApplication;

public class ClipboardUtils {

    /**
     * The text on the clipboard, or null when it holds none.
     */
    public static String getText() {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item counts, and an item with no text, such as one holding only a URI,
        // gives null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
