/*
 * Single-method contract returning an Intent built for the given Context.
 */
package com.fz.module.viparea.data.javaimpl;

import android.content.Context;
import android.content.Intent;

public interface ILoginService {
    Intent getLoginIntent(Context context);
}
