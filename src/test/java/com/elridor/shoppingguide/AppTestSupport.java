/*
 * Before every test it makes sure the stub server listens, restarting it after serverDown. It then
 * drives IndexActivity through the main looper by hand, since server answers arrive on pool
 * threads and are only handled when the looper is idled. waitFor polls with sleeps between idles.
 * waitAnswered goes further and reads ServerApi's private executor to see that no call is still
 * running. Tests should end through destroy so late answers never reach torn-down views.
 */
package com.elridor.shoppingguide;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1227569.R;
import com.elridor.shoppingguide.page.index.aindex.IndexActivity;
import com.elridor.shoppingguide.util.net.ServerApi;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub server on the port of the app's server setting, and helps tests drive the app
 * from IndexActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    private static HttpServer server;
    private static boolean down;

    @Before
    public void startServer() throws Exception {
        // server stays set across tests, so it is only started when missing or after serverDown
        // stopped it.
        if (server == null || down) {
            try {
                // The port comes from the app's server_url setting, so the app reaches the stub
                // without any change.
                server = StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
            } catch (BindException alreadyRunning) {
                // started by an earlier sandbox of this run
            }
            // Cleared even when binding failed, because something already serves the port.
            down = false;
        }
    }

    /**
     * Stops the server until serverUp() or the next test, for the app's failure paths.
     */
    public static void serverDown() {
        // Stops at once, with no delay for open exchanges.
        server.stop(0);
        down = true;
    }

    public void serverUp() throws Exception {
        startServer();
    }

    /**
     * Runs the main looper until condition holds, as the server's answers arrive.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds with a 20 ms sleep, about ten seconds of waiting plus the looper work,
        // before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    public static void waitShown(final View view) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(view);
            }
        });
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until no call to the server has been under way, with every answer
     * handled, for two looks in a row.
     */
    public static void waitAnswered() throws Exception {
        // Reflection reaches the private field; Executors.newCachedThreadPool returns a
        // ThreadPoolExecutor, so the cast holds.
        Field field = ServerApi.class.getDeclaredField("EXECUTOR");
        field.setAccessible(true);
        final ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
        waitFor(new Callable<Boolean>() {
            int quiet;

            @Override
            public Boolean call() {
                // Two quiet looks in a row are required because a pool thread may post its answer
                // just after the first look; any busy look resets the count to 0.
                quiet = executor.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
                return quiet == 2;
            }
        });
    }

    /**
     * Destroys the activity once every answer is handled, so that none arrives after its views
     * are gone.
     */
    public static void destroy(ActivityController<?> controller) throws Exception {
        waitAnswered();
        controller.pause().stop().destroy();
    }

    public static IndexActivity startIndex() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * Taps tab position of IndexActivity's bottom row and returns that tab's fragment.
     */
    public static Fragment selectTab(IndexActivity activity, int position) {
        ((ViewGroup) activity.findViewById(R.id.index_tabs)).getChildAt(position).performClick();
        idle();
        // The tag follows the form FragmentPagerAdapter gives its pages, built from the pager id
        // and position.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.index_pager + ":" + position);
    }

    /**
     * The fragment of a pager's page, as FragmentPagerAdapter tags it.
     */
    public static Fragment page(Fragment parent, int pagerId, int position) {
        return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * The texts of the shown TextViews under view, in order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A shown non-empty TextView is taken as a leaf; anything else that is a ViewGroup is
        // searched depth first, so hidden and empty TextViews add nothing.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

}
