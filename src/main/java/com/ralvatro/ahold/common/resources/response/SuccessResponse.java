/*
 * Holds a response time value, zero unless one is passed to the constructor.
 */
package com.ralvatro.ahold.common.resources.response;

public class SuccessResponse {
  public long   _respTime;

  public SuccessResponse() {
    _respTime = 0;
  }

  public SuccessResponse(long respTime) {
    _respTime = respTime;
  }
}
