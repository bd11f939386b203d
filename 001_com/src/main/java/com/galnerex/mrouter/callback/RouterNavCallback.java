package com.galnerex.mrouter.callback;

import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Result of a CoreRouter navigation; callers override the ARouter callbacks they need.
 */
public abstract class RouterNavCallback extends NavCallback {
}
