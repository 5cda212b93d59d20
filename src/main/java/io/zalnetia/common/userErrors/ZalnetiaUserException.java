/*
 * Ties a user-facing error to its UserErrorType and to the input that caused it. Three
 * constructors build the message by formatting the type's text with the input. The fourth takes a
 * ready message and keeps the type and input only for the getters.
 */
package io.zalnetia.common.userErrors;

/**
 * Error shown to the user: its message is the {@link UserErrorType} text with its %s filled by the input.
 */
public class ZalnetiaUserException extends Exception {

	private final UserErrorType errorType;

	/**
	 * Value filling the %s of the error type's message; may be null.
	 */
	private final String input;

	/**
	 * @param errorType Type of error.
	 */
	public ZalnetiaUserException(UserErrorType errorType) {
		this(errorType, null);
	}

	/**
	 * @param errorType Type of error.
	 * @param input Value filling the message's %s.
	 */
	public ZalnetiaUserException(UserErrorType errorType, String input) {
		super(formatMessage(errorType, input));
		this.errorType = errorType;
		this.input = input;
	}

	/**
	 * @param errorType Type of error.
	 * @param input Value filling the message's %s.
	 * @param cause Underlying cause.
	 */
	public ZalnetiaUserException(UserErrorType errorType, String input, Throwable cause) {
		super(formatMessage(errorType, input), cause);
		this.errorType = errorType;
		this.input = input;
	}

	/**
	 * @param errorType Type of error.
	 * @param input Value filling the message's %s.
	 * @param message Message used in place of the error type's text.
	 */
	public ZalnetiaUserException(UserErrorType errorType, String input, String message) {
		super(message);
		this.errorType = errorType;
		this.input = input;
	}

	public UserErrorType getErrorType() {
		return errorType;
	}

	public String getInput() {
		return input;
	}

	/**
	 * String.format puts "null" in a %s when input is null, as with the one-argument constructor,
	 * and ignores the input when the text has no %s.
	 */
	private static String formatMessage(UserErrorType errorType, String input) {
		return String.format(errorType.getValue(), input);
	}
}
