/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.welvonor.publicutils.thirdparty.alipay;

public class PayDemoActivity {

}
