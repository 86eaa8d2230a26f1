/*
 * Calls LoginUtil.login with the fixed id "u1001" in onCreate, then finishes at once, so starting
 * it signs in and returns with no screen of its own.
 */
package com.elridor.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;

import com.elridor.shoppingguide.util.common.LoginUtil;

/**
 * Stand-in for the sign-in service, which is not rebuilt: it signs in as the stub server's user
 * u1001 and closes.
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginUtil.login(this, "u1001");
        finish();
    }
}
