// Stand-in for com.igexin.push.g.b.d, an obfuscated class of the Getui push SDK: com.igexin.push.g.b.e holds
// its single instance. Nothing else of it is used.
package com.igexin.push.g.b;

public class d {
}
