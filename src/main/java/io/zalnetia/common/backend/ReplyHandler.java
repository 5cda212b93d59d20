/*
 * Reads a 2xx reply body; thrown decode errors fail the request.
 */
package io.zalnetia.common.backend;

import io.vertx.core.buffer.Buffer;
import io.vertx.core.json.DecodeException;

@FunctionalInterface
public interface ReplyHandler {
  void handle(Buffer body) throws DecodeException;
}
