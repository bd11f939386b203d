/*
 * Subclasses the login-share library's callback activity without adding or overriding anything.
 */
package com.prilavex.peiyin.ddshare;

import com.fz.lib.loginshare.DDCallbackActivity;

public class DDShareActivity extends DDCallbackActivity {
}
