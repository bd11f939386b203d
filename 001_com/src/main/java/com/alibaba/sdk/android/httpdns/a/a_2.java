/*
 * Implements f by forwarding each call to one d built from the given Context; b(e) passes only the
 * request's k and j fields.
 */
package com.alibaba.sdk.android.httpdns.a;

import android.content.Context;

import java.util.List;

public class a_2 implements f {

    private final d a;

    a_2(Context context){
        a = new d(context);
    }

    @Override
    public List a(){
        return a.b();
    }

    @Override
    public void a(e request) {
        a.a_7(request);
    }

    @Override
    public void b(e request) {
        a.b(request.k, request.j);
    }


}
