/*
 * User error for port handling, built from an error type and custom message.
 */
package io.zalnetia.common.userErrors;

public class PortManagementException extends ZalnetiaUserException {

	public PortManagementException(final UserErrorType errorType, final String customMessage) {
		super(errorType, customMessage);
	}
}
