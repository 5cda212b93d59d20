/*
 * Gives log4j's Logger API a minimal back end that needs no configuration. Every isEnabled
 * overload defers to accepts, which compares the message's level with the fixed threshold given at
 * construction. AbstractLogger's logging methods call isEnabled before logMessage, so the
 * filtering happens there and logMessage itself checks nothing. logMessage writes the line and any
 * stack trace while holding a lock on the stream.
 */
package io.zalnetia.common.stats;

import java.io.PrintStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.message.Message;
import org.apache.logging.log4j.spi.AbstractLogger;

/**
 * Logger printing each message at or above its level to a stream, as "time level message", without any log4j
 * configuration.
 */
public class BasicLogger extends AbstractLogger {

	/**
	 * logMessage locks on this object, so two threads logging here cannot interleave one line with
	 * another's stack trace.
	 */
	private final PrintStream stream;
	/**
	 * Fixed for the logger's life; there is no setter, so the threshold cannot change after
	 * construction.
	 */
	private final Level level;
	private final DateTimeFormatter timeFormatter;

	public BasicLogger(PrintStream stream, Level level, DateTimeFormatter timeFormatter) {
		super(BasicLogger.class.getName());
		this.stream = stream;
		this.level = level;
		this.timeFormatter = timeFormatter;
	}

	@Override
	public Level getLevel() {
		return level;
	}

	@Override
	public void logMessage(String fqcn, Level level, Marker marker, Message message, Throwable t) {
		synchronized (stream) {
			// The level printed is the parameter, which shadows the field, so the line shows the
			// message's own level, not the logger's threshold.
			stream.println(timeFormatter.format(LocalDateTime.now()) + " " + level + " " + message.getFormattedMessage());
			if (t != null) {
				t.printStackTrace(stream);
			}
		}
	}

	/**
	 * With the logger at INFO, an ERROR message passes because INFO is less specific than ERROR,
	 * and a DEBUG message is refused; a message at exactly the threshold level also passes.
	 */
	private boolean accepts(Level level) {
		return this.level.isLessSpecificThan(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, Message message, Throwable t) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, CharSequence message, Throwable t) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, Object message, Throwable t) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Throwable t) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object... params) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1, Object p2) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1, Object p2, Object p3) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1, Object p2, Object p3,
			Object p4) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1, Object p2, Object p3,
			Object p4, Object p5) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1, Object p2, Object p3,
			Object p4, Object p5, Object p6) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1, Object p2, Object p3,
			Object p4, Object p5, Object p6, Object p7) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1, Object p2, Object p3,
			Object p4, Object p5, Object p6, Object p7, Object p8) {
		return accepts(level);
	}

	@Override
	public boolean isEnabled(Level level, Marker marker, String message, Object p0, Object p1, Object p2, Object p3,
			Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
		return accepts(level);
	}
}
