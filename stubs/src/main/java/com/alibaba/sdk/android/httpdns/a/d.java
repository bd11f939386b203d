// Stand-in for class d of the Alibaba Cloud HTTPDNS SDK (com.alibaba.sdk.android.httpdns.a, obfuscated): the record
// store behind the tree's a_2. No SDK storage is here: records are kept in memory for the life of the process.
package com.alibaba.sdk.android.httpdns.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<e> records = new ArrayList<>();

    public d(Context context) {
    }

    /** Every stored record. */
    public synchronized List b() {
        return new ArrayList<>(records);
    }

    public synchronized void a_7(e request) {
        if (request != null) {
            records.add(request);
        }
    }

    /** Removes the records whose k and j match. */
    public synchronized void b(String k, String j) {
        for (int n = records.size() - 1; n >= 0; n--) {
            e r = records.get(n);
            if (eq(r.k, k) && eq(r.j, j)) {
                records.remove(n);
            }
        }
    }

    private static boolean eq(String x, String y) {
        return x == null ? y == null : x.equals(y);
    }
}
