/*
 * User error for certificate handling that passes an error type, and optionally a custom message
 * with a cause, to ZalnetiaUserException.
 */
package io.zalnetia.common.userErrors;

public class CertificateManagementException extends ZalnetiaUserException {

	/**
	 * See {@link ZalnetiaUserException#ZalnetiaUserException(UserErrorType)}.
	 * @param errorType Type of error.
	 */
	public CertificateManagementException(UserErrorType errorType) {
		super(errorType);
	}

	public CertificateManagementException(final UserErrorType errorType, final String customMessage, final Throwable t) {
		super(errorType, customMessage, t);
	}

}
