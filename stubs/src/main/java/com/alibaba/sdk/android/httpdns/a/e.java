// Stand-in for class e of the Alibaba Cloud HTTPDNS SDK (com.alibaba.sdk.android.httpdns.a, obfuscated): one record
// that the tree's a_2/b fragment hands to d; k and j are the two keys d.b(k, j) removes it by.
package com.alibaba.sdk.android.httpdns.a;

public class e {
    public String k;
    public String j;
}
