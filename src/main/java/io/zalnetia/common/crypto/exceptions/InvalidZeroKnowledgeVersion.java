/*
 * Reports an unsupported zero-knowledge protocol version as a user error, carrying the chosen
 * error type and the version in its message.
 */
package io.zalnetia.common.crypto.exceptions;

import io.zalnetia.common.userErrors.UserErrorType;
import io.zalnetia.common.userErrors.ZalnetiaUserException;

public class InvalidZeroKnowledgeVersion extends ZalnetiaUserException {
    public InvalidZeroKnowledgeVersion(UserErrorType error, int version) {
        super(error, null, "Invalid ZeroKnowledge Protocol version (" + version + ")");
    }
}
