// Stand-in for the Qiyu customer service SDK (com.qiyukf.unicorn.api.OnBotEventListener): link clicks in bot answers.
package com.qiyukf.unicorn.api;

import android.content.Context;

public abstract class OnBotEventListener {
    public boolean onUrlClick(Context context, String url) {
        return false;
    }
}
