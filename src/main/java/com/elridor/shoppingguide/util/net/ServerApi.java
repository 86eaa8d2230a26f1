/*
 * Each call runs on a shared cached thread pool, which starts threads as calls need them. It ends
 * with exactly one of onSuccess or onFailure posted to the main looper, so callbacks may touch
 * views. The answer body is read fully into memory before being decoded. Any exception on the way,
 * from connecting, a non-200 status or parsing, becomes onFailure. Callers pass a call name to get
 * or post, or a full address to request.
 */
package com.elridor.shoppingguide.util.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.GuideApplication;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the app's server (at the address of the server_url setting) off the main thread and hands
 * the answer, read with gson into the given type, or the failure back on the main thread.
 */
public class ServerApi {

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The full address of a call, such as "goods?cid=1".
     */
    public static String url(String call) {
        // The call is appended to the setting's text as is, with no separator added.
        return GuideApplication.getContext().getString(R.string.server_url) + call;
    }

    public static <T> void get(String call, Type type, Callback<T> callback) {
        request("GET", url(call), type, callback);
    }

    public static <T> void post(String call, Type type, Callback<T> callback) {
        // No request body is written; only the method differs from get.
        request("POST", url(call), type, callback);
    }

    /**
     * Reads the whole answer of a full address: a Bitmap for type Bitmap.class, else JSON.
     */
    public static <T> void request(final String method, final String url, final Type type,
                                   final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    // Any status other than 200, even another 2xx code, fails with the method,
                    // address and code in the message.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException(method + " " + url + ": " + connection.getResponseCode());
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    InputStream in = connection.getInputStream();
                    byte[] buffer = new byte[8192];
                    // Stops when read returns -1 at the end of the stream; the loop also ends on
                    // 0.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    byte[] bytes = body.toByteArray();
                    // Type is compared by identity, so only Bitmap.class itself takes the image
                    // path. A body BitmapFactory cannot decode gives a null result to onSuccess.
                    final T result = type == Bitmap.class
                            ? (T) BitmapFactory.decodeByteArray(bytes, 0, bytes.length)
                            : (T) new Gson().fromJson(new String(bytes, "UTF-8"), type);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    // e is final so the posted runnable can carry it to the main thread.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }
}
