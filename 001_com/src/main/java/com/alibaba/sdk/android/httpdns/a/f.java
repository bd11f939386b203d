/*
 * Contract that b drives: one list query and two request operations.
 */
package com.alibaba.sdk.android.httpdns.a;

import java.util.List;

public interface f {

    List a();

    void a(e request);

    void b(e request);
}
