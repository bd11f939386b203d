/*
 * Generic response envelope holding a code, a payload and a message, exposed through
 * BaseResponse's getters. Only code 200 counts as success.
 */
package com.sylanix.businesslib.data;

import com.sylanix.library.LibrarySerializable;
import com.sylanix.lib_common.data.net.BaseResponse;

import java.io.Serializable;

public class ApiResponse<T> extends BaseResponse implements LibrarySerializable, Serializable {

  public int code;
  public T data;
  public String msg;

  @Override
  public String getErrorMsg() {
    return msg;
  }

  @Override
  public int getResponseCode() {
    return code;
  }

  @Override
  public boolean isSuccess() {
    // A response with code 201 still reports isSuccess as false.
    return code == 200;
  }
}
