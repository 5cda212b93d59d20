/*
 * Shared static helpers: delegation to one timing measurer, UTC date formatting and parsing with
 * Joda formatters, page arithmetic for cutting content into fixed-size pages, byte-array packing
 * and splitting, dotted version comparison, and conversion and validation of paths between the
 * host file system and the internal separator-based form. The only state is the immutable
 * formatters and compiled patterns, the shared measurer and one SecureRandom. Timer methods
 * forward their arguments unchanged, so a start and a stop call reach the same measurer only when
 * they pass the same key or stats name. Path helpers normalise backslashes to forward slashes
 * before comparing or joining.
 */
package io.zalnetia.common.util;

import com.google.common.io.MoreFiles;
import com.google.common.io.RecursiveDeleteOption;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Shorts;
import com.sun.management.OperatingSystemMXBean;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zalnetia.common.Loggers;
import io.zalnetia.common.ZalnetiaConstants;
import io.zalnetia.common.stats.timing.TimingMeasurer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.text.WordUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Holds only static members; besides the timing measurer and the random source, every method keeps
 * no state between calls.
 */
public class ZalnetiaUtil {
  /**
   * Prints epoch millis in UTC to the millisecond with literal T and Z, so 0 prints as
   * "1970-01-01T00:00:00.000Z"; parseCompactUtcDate reads the same shape back.
   */
  private static final DateTimeFormatter utcCompactDateTimeFormatter =
      DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(DateTimeZone.UTC);
  /**
   * Day, month, year in UTC, e.g. 0 prints as "01/01/1970".
   */
  private static final DateTimeFormatter utcDateFormatter =
      DateTimeFormat.forPattern("dd/MM/YYYY").withZone(DateTimeZone.UTC);
  /**
   * Same order with time to the second, e.g. 0 prints as "01/01/1970 00:00:00".
   */
  private static final DateTimeFormatter utcDateTimeFormatter =
      DateTimeFormat.forPattern("dd/MM/YYYY HH:mm:ss").withZone(DateTimeZone.UTC);
  /**
   * Underscores instead of slashes, e.g. "01_01_1970", so the text has no path separator in it.
   */
  private static final DateTimeFormatter utcFileDateFormatter =
      DateTimeFormat.forPattern("dd_MM_yyyy").withZone(DateTimeZone.UTC);
  /**
   * Lowercase letters, digits and hyphens, with neither end a hyphen and at least three
   * characters; length limits and reserved prefixes and suffixes are checked in
   * isValidS3BucketName.
   */
  private static final Pattern S3_BUCKET_REGEX = Pattern.compile("^[a-z0-9][a-z0-9\\-]+[a-z0-9]$");

  /**
   * Held as int code points because isValidZalnetiaPath tests path.codePoints() against this set.
   */
  private static final Set<Integer> ILLEGAL_PATH_CHARS =
      Set.of((int) '<', (int) '>', (int) '\\', (int) ':', (int) '"', (int) '*', (int) '?', (int) '|');

  /**
   * Matches a whole segment that is a reserved device name, in any case, optionally followed by
   * whitespace and an extension, e.g. "con", "COM1 .txt" or "lpt9.log".
   */
  private static final Pattern ILLEGAL_PATH_NAME_REGEX =
      Pattern.compile("^(CON|PRN|AUX|NUL|COM[0-9]|LPT[0-9])(\\s)*(\\..*)?$", Pattern.CASE_INSENSITIVE);

  /**
   * The one measurer behind every timer method below, logging through the shared logger.
   */
  private static final TimingMeasurer zalnetiaTimingMeasurer = new TimingMeasurer(Loggers.logger);

  public static void startImmediateTimer(String key) {
    zalnetiaTimingMeasurer.startImmediateTimer(key);
  }

  public static void stopImmediateTimer(String key, Object... extraInfo) {
    zalnetiaTimingMeasurer.stopImmediateTimer(key, extraInfo);
  }

  public static void startSummaryTimer(String statsName) {
    zalnetiaTimingMeasurer.startSummaryTimer(statsName);
  }

  public static void startSummarySubTimer(String statsName, String key) {
    zalnetiaTimingMeasurer.startSummarySubTimer(statsName, key);
  }

  public static void stopSummarySubTimer(String statsName, String key) {
    zalnetiaTimingMeasurer.stopSummarySubTimer(statsName, key);
  }

  public static void stopSummaryTimer(String statsName) {
    zalnetiaTimingMeasurer.stopSummaryTimer(statsName);
  }

  public static void startSummaryTimerAsync(String statsName, String key) {
    zalnetiaTimingMeasurer.startSummaryTimerAsync(statsName, key);
  }

  public static void stopSummaryTimerAsync(String statsName, String key) {
    zalnetiaTimingMeasurer.stopSummaryTimerAsync(statsName, key);
  }

  public static void clearSummaryTimer(String statsName) {
    zalnetiaTimingMeasurer.clearSummaryTimer(statsName);
  }

  /**
   * Sends one UDP datagram to the loopback address with a fresh channel per call, closed by
   * try-with-resources; I/O failures are logged and never reach the caller.
   */
  public static void sendDebugUTF8Message(String message, int udpPort) {
    try (DatagramChannel ch = DatagramChannel.open()) {
      ch.send(StandardCharsets.UTF_8.encode(message), new InetSocketAddress(InetAddress.getLoopbackAddress(), udpPort));
    } catch (IOException e) {
      Loggers.logger.error("I/O error while sending debug message", e);
    }
  }

  public static String getCompactUtcDate(long millis) {
    return utcCompactDateTimeFormatter.print(millis);
  }

  public static long parseCompactUtcDate(String date) {
    // Joda throws IllegalArgumentException when the text does not match the compact pattern.
    DateTime dateTime = utcCompactDateTimeFormatter.parseDateTime(date);
    return dateTime.getMillis();
  }

  public static String getDayDateFormatter(long millis) {
    return utcDateFormatter.print(millis);
  }

  public static String getSecondDatePretty(long millis) {
    return utcDateTimeFormatter.print(millis);
  }

  public static String getPrettyOnlyDate(long millis) {
    return utcFileDateFormatter.print(millis);
  }

  public static String getPrettyOnlyDate(DateTime date) {
    return utcFileDateFormatter.print(date);
  }

  public static DateTime getOnlyDateFromPretty(String date) {
    // The result is midnight UTC of the parsed day.
    return utcFileDateFormatter.parseDateTime(date);
  }

  public static String getSecondDateMinus1Year() {
    // Takes the current instant, steps back one year and prints it in UTC.
    return ZalnetiaUtil.utcDateTimeFormatter.print(new DateTime().plusYears(-1));
  }

  public static String getPrettyDuration(Instant from, Instant to) {
    // A null on either side yields "?s" instead of throwing.
    if (from != null && to != null) {
      return getPrettyDuration(Duration.between(from, to));
    }
    return "?s";
  }

  public static String getPrettyDuration(LocalDateTime from, LocalDateTime to) {
    if (from != null && to != null) {
      return getPrettyDuration(Duration.between(from, to));
    }
    return "?s";
  }

  public static String getPrettyDuration(Duration duration) {
    // Negative spans, e.g. from an end before the start, are shown as "0s".
    if (duration.isNegative()) {
      return "0s";
    }
    // Truncating drops fractional seconds, toString gives ISO text such as "PT1H2M3S",
    // substring(2) removes "PT" and lowercasing gives "1h2m3s"; 3723.9 s prints "1h2m3s" and zero
    // prints "0s". Hours are not folded into days, so 25 hours prints "25h".
    return duration.truncatedTo(ChronoUnit.SECONDS).toString().substring(2).toLowerCase(Locale.ROOT);
  }

  /**
   * 50L makes the product long: 50 * 1024^3 = 53,687,070,720 bytes, the same amount as
   * MIN_SHARE_FOLDER_SIZE_GB.
   */
  public static final long MIN_SHARE_FOLDER_SIZE_BYTES = 50L * 1024 * 1024 * 1024;
  public static final int MIN_SHARE_FOLDER_SIZE_GB = 50;

  public static final int PAGESIZE_OLD = 4096;
  /**
   * 131072 bytes, 32 old pages; the methods ending in Old keep the 4096-byte scheme.
   */
  public static final int PAGESIZE = 4096 * 32;

  public static final int MIN_PAGESIZE = 16;

  /**
   * 4096 * 4096 = 16,777,216 bytes.
   */
  public static final int BLOCKSIZE = 4096 * 4096;

  public static final String EMPTY_STRING = "";

  public static byte[] getPageTweakOld(String name, int offset) {
    // The tweak is the name with the old page index appended, e.g. "f" at offset 8192 gives the
    // UTF-8 bytes of "f2".
    return (name + ZalnetiaUtil.getPageNumberOld(offset)).getBytes(StandardCharsets.UTF_8);
  }

  public static int getPageNumberOld(int offset) {
    return offset / PAGESIZE_OLD;
  }

  public static int getPageNumber(int offset) {
    // Integer division: offset 131071 is page 0, 131072 is page 1.
    return offset / PAGESIZE;
  }

  public static int getNumberOfPages(int size) {
    // Ceiling division: size 131073 gives 1 + 1 = 2 pages, exact multiples add no extra page, and
    // size 0 gives 0.
    if (size % PAGESIZE == 0) {
      return getPageNumber(size);
    } else {
      return getPageNumber(size) + 1;
    }
  }

  public static int getPageOffset(int offset) {
    // Rounds an offset down to its page start, e.g. 200000 becomes 131072.
    return ZalnetiaUtil.getPageNumber(offset) * PAGESIZE;
  }

  public static byte[] getPageTweak(String name, int pageNumber) {
    // Takes the page number directly instead of deriving it from an offset, e.g. "f" and 3 give
    // "f3".
    return (name + pageNumber).getBytes(StandardCharsets.UTF_8);
  }

  // Pads the size so that the last page is at least MIN_PAGESIZE bytes long,
  // unless it is the only page.
  public static int adjustSizeAccordingToMinPageSize(int size) {
    // Example: size 131077 leaves remainder 5, so 11 bytes are added and 131088 is returned,
    // making the last page 16 bytes; remainder 0 or at least 16 returns size unchanged.
    int remainder = size % PAGESIZE;
    if (remainder > 0 && remainder < MIN_PAGESIZE) {
      return size + (MIN_PAGESIZE - remainder);
    } else {
      return size;
    }
  }

  public static long getOffsetFromSize(long size) {
    // Index of the last byte for a size, e.g. 10 gives 9; zero and negative sizes give 0.
    return size > 0 ? size - 1 : 0;
  }

  private static int parseVersionPart(String part) {
    try {
      return Integer.parseInt(part);
    } catch (NumberFormatException e) {
      // Falls back to the number before the first hyphen, so "3-beta" gives 3; a non-numeric part
      // with no hyphen throws IllegalArgumentException, and "beta-1" throws NumberFormatException
      // from the second parse.
      String[] hyphenParts = part.split("-");
      if (hyphenParts.length > 1) {
        return Integer.parseInt(hyphenParts[0]);
      } else {
        throw new IllegalArgumentException("Invalid part: " + part);
      }
    }
  }

  /**
   * Null or identical strings give false, which also keeps the loop from running on equal input.
   */
  public static boolean isRightMoreRecentThanLeft(String currentVersion, String newerVersion) {
    if (currentVersion == null || newerVersion == null) {
      return false;
    }

    if (currentVersion.equals(newerVersion)) {
      return false;
    }

    String[] currentVersionParts = currentVersion.split("\\.");
    String[] newerVersionParts = newerVersion.split("\\.");

    // Compares parts numerically left to right and the first difference decides: "1.9" against
    // "1.10" gives true because 10 > 9, where a text comparison would not.
    for (int i = 0; i < currentVersionParts.length && i < newerVersionParts.length; i++) {
      int currPart = parseVersionPart(currentVersionParts[i]);
      int newPart = parseVersionPart(newerVersionParts[i]);
      if (newPart > currPart) {
        return true;
      } else if (newPart < currPart) {
        return false;
      }
    }

    // Equal on the shared parts, the longer string wins, so "1.2" against "1.2.0" gives true and
    // the reverse gives false.
    return newerVersionParts.length > currentVersionParts.length;
  }

  public static String getUUID(String s) {
    // Name-based MD5 UUID, so the same string always yields the same id.
    return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString();
  }

  public static String concatStrings(final String... strings) {
    // Plain concatenation, so a null element appends the text "null".
    String str = EMPTY_STRING;
    for (String s : strings) {
      str += s;
    }

    return str;
  }

  /**
   * Algorithm to wrap a text by words with a fixed line width.
   */
  public static String wrapWithPrefix(String text, String prefix, int len) {
    return wrapWithPrefix(text, prefix, len, 0);
  }

  /**
   * Continuation lines are indented by as many spaces as the indented prefix is long, so wrapped
   * text lines up under the first line; with prefix "- " and indentSize 2, the first line starts "
   * - " and later lines start with four spaces. Passing false to WordUtils.wrap leaves words
   * longer than len unsplit.
   */
  public static String wrapWithPrefix(String text, String prefix, int len, int indentSize) {
    String indentedPrefix = " ".repeat(indentSize) + prefix;
    String newLine = "\n";
    return indentedPrefix + WordUtils.wrap(text, len, newLine, false).replace(newLine,
        newLine + " ".repeat(indentedPrefix.length()));
  }

  /**
   * Converts an int to a byte array.
   */
  public static byte[] intToByteArray(int value) {
    // Guava writes the int big-endian into four bytes.
    return Ints.toByteArray(value);
  }

  /**
   * Converts a byte array to an int
   */
  public static int intFromByteArray(byte... value) throws IllegalArgumentException {
    // Length is checked before decoding; big-endian, so {0, 0, 1, 0} gives 256.
    if (value.length != 4) {
      throw new IllegalArgumentException("argument length must be 4");
    }
    return Ints.fromByteArray(value);
  }

  /**
   * Converts a short to a byte array.
   */
  public static byte[] shortToByteArray(short value) {
    return Shorts.toByteArray(value);
  }

  /**
   * Converts a byte array to a short
   */
  public static short shortFromByteArray(byte... value) throws IllegalArgumentException {
    // Big-endian, so {1, 0} gives 256.
    if (value.length != 2) {
      throw new IllegalArgumentException("argument length must be 2");
    }
    return Shorts.fromByteArray(value);
  }

  public static byte[] concatArrays(byte[]... arrays) {
    // Two passes: the first sums lengths to size the result exactly, the second copies in argument
    // order; null arrays are skipped, so {1, 2}, null, {3} gives {1, 2, 3}.
    int count = 0;
    for (byte[] b : arrays) {
      if (b != null) {
        count += b.length;
      }
    }

    byte[] result = new byte[count];
    count = 0;
    for (byte[] b : arrays) {
      if (b != null) {
        System.arraycopy(b, 0, result, count, b.length);
        count += b.length;
      }
    }

    return result;
  }

  public static byte[][] splitArray(byte[] array, int... lens) {
    // Throws before any copying when the requested lengths exceed the array.
    int total = IntStream.of(lens).sum();
    if (total > array.length) {
      throw new ArrayIndexOutOfBoundsException(array.length);
    }

    int resIndex = 0;
    // Leftover bytes become one extra final piece: 10 bytes with lens 3, 4 yield pieces of 3, 4
    // and 3; lens 3, 7 yield exactly two.
    int resLen = lens.length + (array.length == total ? 0 : 1);
    byte[][] res = new byte[resLen][];

    for (int i = 0; i < lens.length; i++) {
      res[i] = Arrays.copyOfRange(array, resIndex, resIndex + lens[i]);
      resIndex += lens[i];
    }

    if (resLen > lens.length) {
      res[res.length - 1] = Arrays.copyOfRange(array, resIndex, array.length);
    }

    return res;
  }

  public static void readFromOIS(ObjectInput in, byte[] toFill)
      throws IOException {
    // readFully blocks until toFill is full and throws EOFException if the input ends first.
    in.readFully(toFill);
  }


  public static void writeToOOS(ObjectOutput out, byte[] towrite)
      throws IOException {
    out.write(towrite);
    // Flushing after each write pushes the bytes out at once instead of leaving them buffered.
    out.flush();
  }

  public static void closeStream(Closeable stream) {
    // Null is tolerated and any close failure is swallowed, so this never throws.
    if (stream == null) {
      return;
    }

    try {
      stream.close();
    } catch (IOException e) {
      // Ignored
    }
  }

  private static final SecureRandom ID_RANDOM = new SecureRandom();

  public static String generateRandomId(int size) {
    // 36 symbols, uppercase letters and digits, each drawn independently from the shared
    // SecureRandom; size 0 gives an empty string and a negative size throws
    // NegativeArraySizeException.
    char[] all = "QWERTYUIOPASDFGHJKLZXCVBNM1234567890".toCharArray();
    char[] randomStr = new char[size];
    for (int i = 0; i < randomStr.length; i++) {
      randomStr[i] = all[ID_RANDOM.nextInt(all.length)];
    }
    return new String(randomStr);
  }

  public static int numOfOccurrences(char c, String str) {
    int cont = 0;
    for (int i = 0; i < str.length(); i++) {
      if (str.charAt(i) == c) {
        cont = cont + 1;
      }
    }

    return cont;
  }

  public static boolean isInt(String str) {
    try {
      // Accepts an optional sign; null, empty, decimal and out-of-range text all return false.
      Integer.parseInt(str);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  public static <T> T min(T a, T b, Comparator<? super T> comparator) {
    // On a tie the min methods return a, while the max methods below return b.
    return comparator.compare(a, b) <= 0 ? a : b;
  }

  public static <T extends Comparable<? super T>> T min(T a, T b) {
    return a.compareTo(b) <= 0 ? a : b;
  }

  public static <T> T max(T a, T b, Comparator<? super T> comparator) {
    return comparator.compare(a, b) > 0 ? a : b;
  }

  public static <T extends Comparable<? super T>> T max(T a, T b) {
    return a.compareTo(b) > 0 ? a : b;
  }

  public static boolean startsWithIgnoreCase(String a, String b) {
    // Compares only the first b.length characters ignoring case; if a is shorter the match fails.
    return a.regionMatches(true, 0, b, 0, b.length());
  }

  public static boolean endsWithIgnoreCase(String a, String b) {
    int off = a.length() - b.length();
    // A negative offset means b is longer than a and short-circuits to false.
    return off >= 0 && a.regionMatches(true, off, b, 0, b.length());
  }

  public static boolean zalnetiaPathStartsWith(String pathA, String pathB) {
    // Appending a trailing slash to both stops "/a/bc" from counting as under "/a/b", while "/A/b"
    // still counts as under "/a" because case is ignored.
    pathA = pathA.endsWith("/") ? pathA : pathA + "/";
    pathB = pathB.endsWith("/") ? pathB : pathB + "/";
    return startsWithIgnoreCase(pathA, pathB);
  }

  @SuppressFBWarnings(value = "PATH_TRAVERSAL_IN",
      justification = "Only takes the name part of the string; no file is accessed")
  public static boolean isTempFilePath(String path) {
    // Only the last name component is tested, e.g. "/x/~lock.doc" is a temp file because of its
    // "~" prefix.
    return ZalnetiaUtil.isTempFileName(new File(path).getName());
  }

  public static boolean isTempFileName(String fileName) {
    String[] prefix = new String[] {
        ".~", "~", "._.DS_Store", ".DS_Store"
    };

    String[] infix = new String[] {
        ".xls.sb-", ".xlsx.sb-", ".xlsb.sb-", ".xlsm.sb-", ".ppt.sb-",
        ".pptm.sb-", ".pptx.sb-", ".doc.sb-", ".docm.sb-", ".docx.sb-", ".key.sb-", ".txt.sb-", ".sb-"
    };

    String[] suffix = new String[] {
        ".tmp", ".TMP"
    };

    // Any prefix, suffix or infix hit marks the name as temporary; the suffix test is
    // case-sensitive, so "x.Tmp" is not matched.
    return Arrays.stream(prefix).anyMatch(fileName::startsWith)
        || Arrays.stream(suffix).anyMatch(fileName::endsWith)
        || Arrays.stream(infix).anyMatch(fileName::contains);
  }

  public static boolean isNodeToBeIgnoredOnSerialization(String name) {
    // Unlike isTempFileName, matches "~$" but not a bare "~" prefix, and ignores the tmp suffix
    // and the ".sb-" infix.
    return name.startsWith("~$") || name.startsWith(".~") || name.startsWith("._.DS_Store")
        || name.startsWith(".DS_Store");
  }

  public static byte[] getBytesFromInputStream(InputStream is) throws IOException {
    // Reads to end of stream and leaves closing the stream to the caller.
    return is.readAllBytes();
  }

  public static String getZalnetiaInternalPath(String externalPath, Path mountPoint) {
    return getZalnetiaInternalPath(externalPath, mountPoint.toString());
  }

  // Strips the mount point from an external path and returns it as an absolute path with forward slashes
  public static String getZalnetiaInternalPath(String externalPath, String mountPoint) {
    // Both sides are normalised first so Windows-style paths and mount points compare;
    // "C:\mnt\a\b\" with mount "C:\mnt\" becomes "/a/b/" after stripping and "/a/b" at the end,
    // and a path equal to the mount becomes "/".
    externalPath = externalPath.replace('\\', '/');
    mountPoint = mountPoint.replace('\\', '/');

    if (mountPoint.endsWith("/")) {
      mountPoint = mountPoint.substring(0, mountPoint.length() - 1);
    }

    if (externalPath.startsWith(mountPoint)) {
      externalPath = externalPath.substring(mountPoint.length());
    }

    if (externalPath.endsWith("/")) {
      externalPath = externalPath.substring(0, externalPath.length() - 1);
    }

    if (!externalPath.startsWith("/")) {
      externalPath = "/" + externalPath;
    }

    return externalPath;
  }

  public static String getZalnetiaExternalPath(final String internalPath, Path mountPoint) {
    String path = internalPath;
    // All leading slashes are removed because resolving an absolute path would return it unchanged
    // and drop mountPoint.
    while (path.startsWith("/")) {
      path = path.substring(1);
    }

    return mountPoint.resolve(path).toString();
  }

  public static String getZalnetiaExternalPath(final String internalPath, String mountPoint) {
    return getZalnetiaExternalPath(internalPath, Path.of(mountPoint));
  }

  public static String concatZalnetiaPaths(String parentPath, String childPath) {
    final String sep = ZalnetiaConstants.PATH_SEPARATOR;
    // Joins with exactly one separator: one leading separator is dropped from the child, one is
    // added only if the parent lacks it, and one trailing separator is removed; an empty child
    // yields the parent without its trailing separator.
    if (childPath.startsWith(sep)) {
      childPath = childPath.substring(sep.length());
    }

    String finalPath;
    if (parentPath.endsWith(sep)) {
      finalPath = parentPath + childPath;
    } else {
      finalPath = parentPath + sep + childPath;
    }

    if (finalPath.endsWith(sep)) {
      finalPath = finalPath.substring(0, finalPath.length() - 1);
    }
    return finalPath;
  }

  /*
   * translate the path in the FS path separator to the zalnetia path separator and make sure it
   * starts with the separator, so we get a zalnetia absolute path
   */
  public static String toZalnetiaAbsolutePath(Path path) {
    // Uses the separator of the path's own file system, so a backslash file system has each
    // backslash replaced, and a relative result gets the separator prepended.
    final String sep = path.getFileSystem().getSeparator();
    String zalnetiaPath;
    if (sep.equals(ZalnetiaConstants.PATH_SEPARATOR)) {
      zalnetiaPath = path.toString();
    } else {
      zalnetiaPath = path.toString().replace(sep, ZalnetiaConstants.PATH_SEPARATOR);
    }

    if (zalnetiaPath.startsWith(ZalnetiaConstants.PATH_SEPARATOR)) {
      return zalnetiaPath;
    } else {
      return ZalnetiaConstants.PATH_SEPARATOR + zalnetiaPath;
    }
  }

  public static String toZalnetiaAbsolutePath(String path) {
    // Replaces backslashes with forward slashes regardless of host file system.
    String zalnetiaPath = path.replace('\\', '/');

    if (zalnetiaPath.startsWith(ZalnetiaConstants.PATH_SEPARATOR)) {
      return zalnetiaPath;
    } else {
      return ZalnetiaConstants.PATH_SEPARATOR + zalnetiaPath;
    }
  }

  public static boolean isValidVolumeName(String volumeName) {
    // Null is rejected here because isValidS3BucketName calls length() on its argument.
    if (volumeName == null) {
      return false;
    }

    // if volume name does not conform to S3 bucket name standard reject it
    return isValidS3BucketName(volumeName);
  }

  public static boolean isValidS3BucketName(String name) {
    // Accepts 3 to 63 characters and rejects the "xn--" prefix and "-s3alias" suffix before the
    // pattern test; "my-bucket" passes, while "My-bucket" and names with dots fail the pattern.
    if (name.length() < 3 || name.length() > 63) {
      return false;
    }

    if (name.startsWith("xn--")) {
      return false;
    }

    if (name.endsWith("-s3alias")) {
      return false;
    }

    return ZalnetiaUtil.S3_BUCKET_REGEX.matcher(name).matches();
  }

  public static boolean isEmptyDir(Path dir) throws IOException {
    // Closing the stream releases the directory handle; an UncheckedIOException from lazy listing
    // is unwrapped so callers see a checked IOException.
    try (Stream<Path> stream = Files.list(dir)) {
      return stream.findFirst().isEmpty();
    } catch (UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public static List<Path> listFiles(Path dir) throws IOException {
    // Returns only direct children; listing errors surface as IOException as in isEmptyDir.
    try (Stream<Path> stream = Files.list(dir)) {
      return stream.collect(Collectors.toList());
    } catch (UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public static void deleteRecursively(Path path) throws IOException {
    // NOFOLLOW_LINKS makes a dangling symlink count as existing so it is deleted; a missing path
    // is a no-op. ALLOW_INSECURE lets Guava delete on file systems without secure directory
    // streams instead of throwing.
    if (Files.exists(path, LinkOption.NOFOLLOW_LINKS)) {
      MoreFiles.deleteRecursively(path, RecursiveDeleteOption.ALLOW_INSECURE);
    }
  }

  public static long getSizeRecursively(Path path, Predicate<String> validator) throws IOException {
    try (Stream<Path> stream = Files.walk(path)) {
      // Walks the tree in parallel and sums lengths of regular files whose bare name passes
      // validator; directories are dropped by isFile.
      return stream.parallel().map(Path::toFile).filter(File::isFile)
          .filter(
              file -> validator.test(
                  file.getName()))
          .mapToLong(File::length).sum();
    } catch (UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public static long getSizeRecursively(Path path, Consumer<Path> visitor) throws IOException {
    try (Stream<Path> stream = Files.walk(path)) {
      // Because the stream is parallel, visitor sees every walked path, the root and directories
      // included, possibly from several threads at once and in no fixed order.
      return stream.parallel().peek(visitor).map(Path::toFile).filter(File::isFile)
          .mapToLong(File::length).sum();
    } catch (UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public static void unzipFile(Path filePath, Path destinationFolder) throws IOException {


    // Any previous destination content is wiped and the folder recreated, so extraction always
    // starts empty; createDirectory fails if the parent is missing.
    deleteRecursively(destinationFolder);

    Files.createDirectory(destinationFolder);
    // The normalised destination is the base for the containment check below.
    Path normalizedDestination = destinationFolder.normalize();
    try (ZipFile zipFile = new ZipFile(filePath.toFile())) {
      Enumeration<?> enu = zipFile.entries();
      while (enu.hasMoreElements()) {
        ZipEntry zipEntry = (ZipEntry) enu.nextElement();

        String name = zipEntry.getName();
        // Normalising collapses ".." segments, so "../x" resolves outside and is rejected; an
        // absolute entry name resolves to itself and is rejected as well.
        Path file = destinationFolder.resolve(name).normalize();
        // Reject entries that would be extracted outside the destination folder
        if (!file.startsWith(normalizedDestination)) {
          throw new IOException("Zip entry outside of destination folder: " + name);
        }
        if (name.endsWith("/") || name.endsWith(File.separator)) {
          Files.createDirectories(file);
        } else {
          // Parents are created here because an archive may list a file before its directory entry
          // or omit it.
          Path parent = file.getParent();
          if (parent != null) {
            Files.createDirectories(parent);
          }

          // The default options create the file or truncate an existing one.
          try (InputStream is = zipFile.getInputStream(zipEntry); OutputStream os = Files.newOutputStream(file)) {
            is.transferTo(os);
          }
        }
      }
    }
  }

  public static long getSystemMemory() {
    // The cast to the com.sun bean exposes total physical memory in bytes.
    return ((OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
        .getTotalMemorySize();
  }

  public static long getSystemSwapMemory() {
    try {
      // Any failure, including a failed cast, is reported as 0 bytes.
      return ((OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
          .getTotalSwapSpaceSize();
    } catch (Throwable e) {
      return 0L;
    }
  }

  public static boolean isValidZalnetiaPath(String path) {
    // The root is accepted before any other check; everything else goes through character checks,
    // then a doubled-separator check, then per-segment rules.
    if (path.equals("/")) {
      return true;
    }

    if (path.isEmpty()) {
      return false;
    }

    boolean hasIllegalChars = path.codePoints().anyMatch(ILLEGAL_PATH_CHARS::contains);
    if (hasIllegalChars) {
      return false;
    }

    // Rejects code points below 0x20, such as tab or newline.
    boolean hasControlCharacters = path.codePoints().anyMatch(c -> c < 0x20);
    if (hasControlCharacters) {
      return false;
    }

    boolean hasConsecutiveFrontSlashes = path.contains(ZalnetiaConstants.PATH_SEPARATOR.repeat(2));
    if (hasConsecutiveFrontSlashes) {
      return false;
    }

    // One leading separator is removed so the first segment is not empty; split drops trailing
    // empty strings, so "/a/" gives just "a".
    String[] pathSplit = (path.startsWith(ZalnetiaConstants.PATH_SEPARATOR)
        ? path.substring(1) : path).split(ZalnetiaConstants.PATH_SEPARATOR);

    // A segment ending in a dot is rejected, e.g. "/docs/a." fails.
    boolean hasNameEndingWithDot = Arrays.stream(pathSplit).anyMatch(name -> name.endsWith("."));
    if (hasNameEndingWithDot) {
      return false;
    }

    boolean hasNameWithOnlyDots = Arrays.stream(pathSplit)
        .anyMatch(name -> name.codePoints().allMatch(c -> c == '.'));

    if (hasNameWithOnlyDots) {
      return false;
    }

    boolean hasNameWithSpacesInEnd =
        Arrays.stream(pathSplit).anyMatch(name -> !name.equals(name.stripTrailing()));
    if (hasNameWithSpacesInEnd) {
      return false;
    }

    boolean hasIllegalName =
        Arrays.stream(pathSplit).anyMatch(name -> ILLEGAL_PATH_NAME_REGEX.matcher(name).matches());
    if (hasIllegalName) {
      return false;
    }

    return true;
  }

  public static String getFileNameFromPath(String path) {
    // One trailing separator is dropped so "a/b/" gives "b"; text with no separator is returned
    // whole.
    if (path.endsWith(ZalnetiaConstants.PATH_SEPARATOR)) {
      path = path.substring(0, path.length() - 1);
    }

    if (!path.contains(ZalnetiaConstants.PATH_SEPARATOR)) {
      return path;
    }

    return path.substring(path.lastIndexOf(ZalnetiaConstants.PATH_SEPARATOR) + 1);
  }

  private static void logMemoryUsage() {
    // Heap figures are converted from bytes to whole megabytes by integer division.
    MemoryMXBean memoryBean = ManagementFactory.getMemoryMXBean();
    MemoryUsage heapUsage = memoryBean.getHeapMemoryUsage();
    Loggers.logger.info("Initial Heap: %d MB%n", heapUsage.getInit() / (1024 * 1024));
    Loggers.logger.info("Used Heap: %d MB%n", heapUsage.getUsed() / (1024 * 1024));
    Loggers.logger.info("Max Heap: %d MB%n", heapUsage.getMax() / (1024 * 1024));
    Loggers.logger.info("Committed Heap: %d MB%n", heapUsage.getCommitted() / (1024 * 1024));
  }
}
