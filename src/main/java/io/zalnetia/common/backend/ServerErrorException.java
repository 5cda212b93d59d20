/*
 * Unchecked error for a non-2xx backend reply, carrying its status and the errorCode and data
 * strings from its JSON body, either possibly null.
 */
package io.zalnetia.common.backend;

public class ServerErrorException extends RuntimeException {
  private final int statusCode;
  private final String errorCode;
  private final String data;

  public ServerErrorException(String message, String errorCode, String data, int statusCode) {
    super(message);
    this.errorCode = errorCode;
    this.data = data;
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getData() {
    return data;
  }
}
