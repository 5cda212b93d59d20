package io.zalnetia.common.userErrors;

/**
 * User error from cache handling that can carry an optional report name.
 */
public class CacheManagementException extends ZalnetiaUserException {

	/**
	 * Name of the report to give.
	 */
	private String reportName;

	/**
	 * See {@link ZalnetiaUserException#ZalnetiaUserException(UserErrorType)}.
	 * @param errorType Type of error.
	 */
	public CacheManagementException(UserErrorType errorType) {
		super(errorType);
	}

	/**
	 * See {@link ZalnetiaUserException#ZalnetiaUserException(UserErrorType, String)}.
	 * @param errorType Type of error.
	 * @param input Custom message.
	 */
	public CacheManagementException(UserErrorType errorType, String input) {
		super(errorType, input);
	}

	/**
	 * See {@link ZalnetiaUserException#ZalnetiaUserException(UserErrorType, String)}.
	 * @param errorType Type of error.
	 * @param input Custom message.
	 * @param reportName Custom report name.
	 */
	public CacheManagementException(UserErrorType errorType, String input, String reportName) {
		super(errorType, input);

		// reportName is set only by this constructor and stays null with the others.
		this.reportName = reportName;
	}

	/**
	 * Name of the report.
	 * @return Current report name.
	 */
	public String getReportName() {
		// Null unless the three-argument constructor was used.
		return reportName;
	}
}
