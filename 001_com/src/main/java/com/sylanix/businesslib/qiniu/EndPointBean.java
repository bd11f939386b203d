/*
 * Gson target that holds the endpoint string read from the endpoint response.
 */
package com.sylanix.businesslib.qiniu;

import com.sylanix.library.LibrarySerializable;

public class EndPointBean implements LibrarySerializable {
    public String EndPoint;
}
