package io.zalnetia.common;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Objects;
import java.util.OptionalInt;

/**
 * Utility class providing methods to read parts of JSON data while keeping track of the information about the exact byte offset within the source
 * (byte array).<br>
 *
 * <p>
 * This class is not safe for concurrent access to the same instance!<br>
 * It is possible to concurrently use different instances of this class, even if accessing the same data source, as long as each instance is only
 * accessed by one thread at a time.
 * </p>
 */
public class DataParser
{

	/**
	 * The default return value for {@link #getIntValue()}, {@link #getIntField(String)}, {@link #getLongValue()} and
	 * {@link #getLongField(String)} if the requested field cannot be read or does not exist.
	 */
	public static final int DEFAULT_VALUE = -1;


	/**
	 * Shared by all instances. The per-instance cursor state lives only in the parser field.
	 */
	private static final JsonFactory FACTORY = new JsonFactory();
	private static final ObjectMapper MAPPER = new ObjectMapper();


	/**
	 * The single cursor: each method expects a particular current token and most leave the parser
	 * on the token that follows.
	 */
	private final JsonParser parser;
	/**
	 * Added to the parser's reported offsets, which count from the constructor's offset, so that
	 * position() is the token's index in the source. Example: offset 100, a token reported at 12
	 * gives position() 112.
	 */
	private final int byteOffsetBase;


	public DataParser(final byte[] data) throws IOException
	{
		this(data, 0, data.length);
	}

	public DataParser(final byte[] data, final int offset, final int length) throws IOException
	{
		// The constructor already advances to the first token, so every method starts on a real
		// token. Empty or whitespace-only input throws here.
		this.parser = FACTORY.createParser(data, offset, length);

		//make sure that there is some JSON to parse from the source
		if (this.parser.nextToken() == null)
			throw new IOException("No JSON value to parse!");

		//read the offset within the source of the first token
		final long firstTokenOffset = this.parser.currentTokenLocation().getByteOffset();
		// A negative byte offset means the parser cannot report offsets for this source, and then
		// position() would be meaningless.
		if (firstTokenOffset < 0)
			throw new IOException("Byte offsets are not available for this JSON source!");

		//the offset to add to token offsets to get offset within the complete source
		this.byteOffsetBase = offset;
	}


	/* #################### START fieldName() #################### */

	/**
	 * @return The JSON field name of the current name token and moves to the matching value token.
	 * @throws IOException if an I/O error occurs.
	 */
	public String getFieldName() throws IOException
	{
		// The caller must be on a FIELD_NAME token. Afterwards the parser sits on its value, ready
		// for a get*Value or start* call.
		final String name = this.parser.currentName();
		this.parser.nextToken(); //read next token as field value
		return name;
	}

	/* ##################### END fieldName() ##################### */


	/* #################### START startObject*() #################### */

	/**
	 * Checks and skips the start object token of the current value token.<br>
	 * To leave the object that is entered, {@link #endObject()} has to be called when {@link #objectHasMore()} returns false.
	 *
	 * @throws IOException if the current token is not a start object token or an I/O error occurs.
	 */
	public void startObject() throws IOException
	{
		//make sure that the current token is the start of an object value
		if (!this.parser.isExpectedStartObjectToken())
			throw new IOException();

		//read the next token as value of the object that is entered
		this.parser.nextToken();
	}

	/**
	 * If the current field token has the expected name, it is skipped and the object value of that field will be entered.<br>
	 * To leave the object that is entered, {@link #endObject()} has to be called when {@link #objectHasMore()} returns false.
	 *
	 * @param name is the expected name of the JSON field in which the object to enter is nested.
	 *
	 * @return True if the current field token had the expected name, e.g. if it has been skipped and the object has been entered.
	 *
	 * @throws IOException if the field value is not an object or an I/O error occurs.
	 */
	public boolean startObjectField(final String name) throws IOException
	{
		//if the field name does not match, no object is entered and false is returned
		if (!Objects.equals(this.parser.currentName(), name))
			return false;

		//read the next token as value of the field
		this.parser.nextToken();

		//enter object or throw error when field is not an object
		this.startObject();

		// The parser now sits on the object's first field name, or on END_OBJECT for an empty
		// object.
		return true;
	}

	/* ##################### END startObject*() ##################### */


	/* #################### START objectHasMore() #################### */

	/**
	 * @return True if the current token is not the end of the currently entered object i.e. if there are more elements to read.
	 */
	public boolean objectHasMore()
	{
		// This is only meaningful if every member was fully consumed. A leftover nested token
		// would be mistaken for a member.
		return this.parser.currentToken() != JsonToken.END_OBJECT;
	}

	/* ##################### END objectHasMore() ##################### */


	/* #################### START endObject() #################### */

	/**
	 * Checks and skips the end object token of the current value token and leaves the object that is entered.</br>
	 * This method has to be called when {@link #objectHasMore()} returns false.
	 *
	 * @throws IOException if the current token is not the end of the currently entered object or an I/O error occurs.
	 */
	public void endObject() throws IOException
	{
		//make sure that the current token is the end of an object and leave the current object and read the next token as value
		if (this.parser.currentToken() != JsonToken.END_OBJECT)
			throw new IOException();
		// After this the parser is on the enclosing object's next field name, the enclosing
		// array's next element, or the parent's closing token.
		this.parser.nextToken();
	}

	/* ##################### END endObject() ##################### */


	/* #################### START startArray*() #################### */

	/**
	 * Checks and skips the start array token of the current value token.<br>
	 * To leave the array that is entered, {@link #endArray()} has to be called when {@link #arrayHasMore()} returns false.
	 *
	 * @throws IOException if the current token is not a start array token or an I/O error occurs.
	 */
	public void startArray() throws IOException
	{
		//make sure that the current token is the start of an array value
		if (!this.parser.isExpectedStartArrayToken())
			throw new IOException();

		//read the next token as first value of the array
		this.parser.nextToken();
	}

	/**
	 * If the current field token has the expected name, it is skipped and the array value of that field will be entered.<br>
	 * To leave the array that is entered, {@link #endArray()} has to be called when {@link #arrayHasMore()} returns false.
	 *
	 * @param name is the expected name of the JSON field in which the array to enter is nested.
	 *
	 * @return True if the current field token had the expected name, e.g., it has been skipped and the array has been entered.
	 *
	 * @throws IOException if the field value is not an array or an I/O error occurs.
	 */
	public boolean startArrayField(final String name) throws IOException
	{
		//if the field name does not match, no array is entered and false is returned
		if (!Objects.equals(this.parser.currentName(), name))
			return false;

		//read the next token as value of the field
		this.parser.nextToken();

		//enter array or throw error when field is not an array
		this.startArray();

		// The parser now sits on the array's first element, or on END_ARRAY for an empty array.
		return true;
	}

	/* ##################### END startArray*() ##################### */


	/* #################### START arrayHasMore() #################### */

	/**
	 * @return True if the current token is not the end of the currently entered array i.e. if there are more elements to read.
	 */
	public boolean arrayHasMore()
	{
		return this.parser.currentToken() != JsonToken.END_ARRAY;
	}

	/* ##################### END arrayHasMore() ##################### */


	/* #################### START endArray() #################### */

	/**
	 * Checks and skips the end array token of the current value token and leaves the array that is entered.</br>
	 * This method has to be called when {@link #arrayHasMore()} returns false.
	 *
	 * @throws IOException if the current token is not the end of the currently entered array or an I/O error occurs.
	 */
	public void endArray() throws IOException
	{
		//make sure that the current token is the end of an array and leave the current array and read the next token as value
		if (this.parser.currentToken() != JsonToken.END_ARRAY)
			throw new IOException();
		// After this the parser is on the next sibling value or name, or on the parent's closing
		// token.
		this.parser.nextToken();
	}

	/* ##################### END endArray() ##################### */


	/* #################### START value() #################### */

	/**
	 * Reads the current value token as JSON integer and skips to the value of the next field.
	 *
	 * @return The read integer if it exists or {@link #DEFAULT_VALUE} if reading it failed.
	 *
	 * @throws IOException if I/O error occurs.
	 */
	public int getIntValue() throws IOException
	{
		//get the value defaulting to DEFAULT_VALUE
		final int value = this.parser.getValueAsInt(DEFAULT_VALUE);

		//advance to the next token as the value represented by the current token has been read
		this.parser.nextToken();

		// Jackson parses numeric strings too, and non-numeric tokens yield DEFAULT_VALUE. A real
		// -1 in the data cannot be told apart from a failed read. The parser advances either way.
		return value;
	}

	public OptionalInt getOptionalIntValue() throws IOException
	{
		//get the value defaulting to DEFAULT_VALUE
		final int value = this.parser.getValueAsInt(DEFAULT_VALUE);

		//advance to the next token as the value represented by the current token has been read
		this.parser.nextToken();

		return OptionalInt.of(value);
	}

	/**
	 * Reads the current value token as JSON long integer and skips to the value of the next field.
	 *
	 * @return The read long integer if it exists or {@link #DEFAULT_VALUE} if reading it failed.
	 *
	 * @throws IOException if I/O error occurs.
	 */
	public long getLongValue() throws IOException
	{
		//get the value defaulting to DEFAULT_VALUE
		final long value = this.parser.getValueAsLong(DEFAULT_VALUE);

		//advance to the next token as the value represented by the current token has been read
		this.parser.nextToken();

		// The same conversion rules as getIntValue apply, with the default widened to long.
		return value;
	}

	/**
	 * Reads the current value token as JSON string and skips to the value of the next field.
	 *
	 * @return The read string or null if reading it failed.
	 *
	 * @throws IOException if I/O error occurs.
	 */
	public String getStringValue() throws IOException
	{
		//get the value
		final String value = this.parser.getValueAsString();

		//advance to the next token as the value represented by the current token has been read
		this.parser.nextToken();

		// Numbers and booleans come back as their text. Tokens without a scalar text give null.
		return value;
	}

	/**
	 * Reads the current value as a boolean, falling back to false when it cannot be converted,
	 * then advances.
	 */
	public boolean getBooleanValue() throws IOException
	{
		//get the value defaulting to false
		final boolean value = this.parser.getValueAsBoolean();

		//advance to the next token as the value represented by the current token has been read
		this.parser.nextToken();

		return value;
	}

	/* ##################### END value() ##################### */


	/* #################### START field() #################### */

	/**
	 * Reads the current value token as JSON integer if the name of the current field matches with the expected one.
	 *
	 * @param name is the expected name of the current field token.
	 *
	 * @return The read integer if the field name matches and the value is a valid integer, or {@link #DEFAULT_VALUE} otherwise.
	 *
	 * @throws IOException if I/O error occurs.
	 */
	public int getIntField(final String name) throws IOException
	{
		//make sure that the current token has the expected field name
		if (!Objects.equals(this.parser.currentName(), name))
			return DEFAULT_VALUE;

		//current token reached as the next token as requested field value, so read the integer value
		this.parser.nextToken();
		// Only reached on a name match. On a mismatch the parser stays on the field name, so
		// another get*Field or skip call can test the same token.
		return this.getIntValue();
	}

	/**
	 * Like getIntField, but an empty result means the name did not match and nothing was consumed.
	 */
	public OptionalInt getOptionalIntField(final String name) throws IOException
	{
		//make sure that the current token has the expected field name
		if (!Objects.equals(this.parser.currentName(), name))
			return OptionalInt.empty();

		//current token reached as the next token as requested field value, so read the integer value
		this.parser.nextToken();
		return this.getOptionalIntValue();
	}

	/**
	 * Reads the current value token as JSON long integer if the name of the current field matches with the expected one.
	 *
	 * @param name is the expected name of the current field token.
	 *
	 * @return The read long integer if the field name matches and the value is a valid long integer, or {@link #DEFAULT_VALUE} otherwise.
	 *
	 * @throws IOException if I/O error occurs.
	 */
	public long getLongField(final String name) throws IOException
	{
		//make sure that the current token has the expected field name
		if (!Objects.equals(this.parser.currentName(), name))
			return DEFAULT_VALUE;

		//current token reached as the next token as requested field value, so read the long value
		this.parser.nextToken();
		return this.getLongValue();
	}

	/**
	 * Reads the current value token as JSON string if the name of the current field matches with the expected one.
	 *
	 * @param name is the expected name of the current field token.
	 *
	 * @return The read string if the field name matches and the value is valid string, or null otherwise.
	 *
	 * @throws IOException if I/O error occurs.
	 */
	public String getStringField(final String name) throws IOException
	{
		//make sure that the current token has the expected field name
		if (!Objects.equals(this.parser.currentName(), name))
			return null;

		//current token reached as the next token as requested field value, so read the string value
		this.parser.nextToken();
		return this.getStringValue();
	}

	/**
	 * Consumes the value only if it is JSON null. Otherwise the parser is untouched, so the caller
	 * can still read the value another way.
	 */
	public boolean getNull() throws IOException
	{
		//check and skip the value if the value is null
		if (this.parser.currentToken() != JsonToken.VALUE_NULL)
			return false;
		else
			this.parser.nextToken();
		return true;
	}

	/**
	 * Skips the current field and its value if the field has the given name.
	 *
	 * @param name is the name of the field that shall be checked.
	 *
	 * @return true, if the value which is currently parsed has the given name
	 * @throws IOException if I/O error occurs.
	 */
	public boolean skip(String name) throws IOException
	{
		if (!Objects.equals(this.parser.currentName(), name))
			return false;

		// skipChildren jumps from a START_OBJECT or START_ARRAY to its matching end token and does
		// nothing on a scalar. The following nextToken then leaves the value in both cases.
		this.parser.nextToken(); //move to corresponding value
		this.parser.skipChildren(); //skip all tokens of the value
		this.parser.nextToken(); //after value -> move to next token
		return true;
	}

	/**
	 * Skips the value of the current token.
	 *
	 * @throws IOException if I/O error occurs.
     */
	public void skipValue() throws IOException
	{
		// Works for scalars and containers alike. The parser ends on the token after the value.
		this.parser.skipChildren();

		this.parser.nextToken();
	}

	public void skipArrayValue() throws IOException
	{
		// Unlike skipValue, this requires an array and consumes nothing when the value is not one.
		if(!this.parser.isExpectedStartArrayToken())
			throw new IOException();

		this.parser.skipChildren();

		this.parser.nextToken();
	}

	/* ##################### END field() ##################### */


	/* #################### START DataParser sub structure() #################### */

	public ObjectNode readObjectValue() throws IOException
	{
		//make sure that the current token is the start of an object value
		if (!this.parser.isExpectedStartObjectToken())
			throw new IOException();

		//read the whole object value as tree and move past it
		final ObjectNode objectNode = MAPPER.readTree(this.parser);
		// readTree leaves the parser on the object's END_OBJECT token. This step moves past it, as
		// the other readers do.
		this.parser.nextToken();
		return objectNode;
	}

	/**
	 * Independent of any instance. The offset is an absolute index into data, the same kind of
	 * value position() reports, and only the one array starting there is read.
	 */
	public static ArrayNode readArrayAt(final byte[] data, final int offset) throws IOException
	{
		//read the array from the given offset of the given data
		try (final JsonParser parser = FACTORY.createParser(data, offset, data.length - offset))
		{
			//make sure that the current token is the start of an array value
			if (parser.nextToken() != JsonToken.START_ARRAY)
				throw new IOException();

			//read the array value directly using an object mapper
			return MAPPER.readTree(parser);
		}
	}

	/* ##################### END DataParser sub structure() ##################### */


	/**
	 * @return The byte offset within the complete source (i.e. including the offset as passed to the constructor) for the current token.
	 */
	public int position()
	{
		// The cast cannot truncate, because the source is a byte array and its offsets stay within
		// int range.
		return (int)(this.parser.currentTokenLocation().getByteOffset() + this.byteOffsetBase);
	}

}
