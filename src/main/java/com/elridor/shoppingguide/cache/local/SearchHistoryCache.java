/*
 * Stores search keywords as one newline-joined string under "keywords" in private preferences,
 * which every call reads and rewrites whole. save moves a keyword to the front, get reads the
 * front, and clear drops the whole entry.
 */
package com.elridor.shoppingguide.cache.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.elridor.shoppingguide.GuideApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search keywords, newest first, one per line in the preferences.
 */
public class SearchHistoryCache {

    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> getAll() {
        // A missing entry reads as the empty string, so getAll returns an empty, changeable list
        // rather than a list holding one empty keyword.
        String saved = prefs().getString("keywords", "");
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    /**
     * The newest keyword, or "" when there is none.
     */
    public static String get() {
        List<String> all = getAll();
        return all.isEmpty() ? "" : all.get(0);
    }

    public static void save(String keyword) {
        // A newline inside a keyword would split it into two entries on the next read, so it
        // becomes a space before storing.
        keyword = keyword.replace('\n', ' ');
        List<String> all = getAll();
        // Removing the first equal entry before inserting at 0 keeps one copy; history [a, b]
        // saving "b" becomes [b, a].
        all.remove(keyword);
        all.add(0, keyword);
        prefs().edit().putString("keywords", android.text.TextUtils.join("\n", all)).apply();
    }

    public static void clear() {
        prefs().edit().remove("keywords").apply();
    }
}
