/*
 * Checks the helpers for internal paths, which start with "/" and use "/" between segments. These
 * cover relating two paths, moving between mount paths and internal paths, validity rules for
 * paths and volume names, and temp file detection. It also covers page arithmetic on PAGESIZE,
 * where offsets map to page numbers, sizes to page counts, and short last pages are padded.
 */
package io.zalnetia.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ZalnetiaUtilTest {

    @Test
    void relatesAndMapsPathsAndNames() {
        // "/vol/a/b" is two segments below "/VOL"; case is ignored by default.
        assertEquals(PathRelation.descendant(2), PathRelation.of("/vol/a/b", "/VOL", "/"));
        // A trailing separator is ignored.
        assertEquals(PathRelation.ancestor(2), PathRelation.of("/vol", "/vol/a/b/", "/"));
        assertEquals(PathRelation.equal(), PathRelation.of("/vol/A/", "/Vol/a", "/"));
        // The false argument makes case count, so "A" and "a" are unrelated.
        assertEquals(PathRelation.none(), PathRelation.of("/vol/A", "/vol/a", "/", false));
        // Whole segments only: "ab" is not inside "a"
        assertEquals(PathRelation.none(), PathRelation.of("vol\\ab", "vol\\a", "\\"));
        // An absolute path and a relative one cannot be related.
        assertThrows(IllegalArgumentException.class, () -> PathRelation.of("/vol", "vol", "/"));

        // The mount prefix is removed and the trailing slash dropped.
        assertEquals("/vol/dir", ZalnetiaUtil.getZalnetiaInternalPath("/mnt/zalnetia/vol/dir/", "/mnt/zalnetia/"));
        // A drive prefix with backslash separators maps to the "/" form.
        assertEquals("/vol/f.txt", ZalnetiaUtil.getZalnetiaInternalPath("Z:\\vol\\f.txt", "Z:\\"));
        assertEquals(Path.of("/mnt/zalnetia", "vol", "f.txt").toString(),
                ZalnetiaUtil.getZalnetiaExternalPath("//vol/f.txt", Path.of("/mnt/zalnetia")));
        // Duplicate and trailing separators are dropped when joining.
        assertEquals("/vol/dir", ZalnetiaUtil.concatZalnetiaPaths("/vol/", "/dir/"));
        assertEquals("/vol/f.txt", ZalnetiaUtil.toZalnetiaAbsolutePath("vol\\f.txt"));
        assertEquals("/vol/f.txt", ZalnetiaUtil.toZalnetiaAbsolutePath(Path.of("vol", "f.txt")));
        // The prefix test ignores case and matches whole segments only, so "/volume" is not under
        // "/vol".
        assertTrue(ZalnetiaUtil.zalnetiaPathStartsWith("/Vol/dir", "/vol"));
        assertFalse(ZalnetiaUtil.zalnetiaPathStartsWith("/volume", "/vol"));

        assertEquals("b.txt", ZalnetiaUtil.getFileNameFromPath("/a/b.txt"));
        // A trailing slash is ignored, and a name with no separator comes back as is.
        assertEquals("dir", ZalnetiaUtil.getFileNameFromPath("/a/dir/"));
        assertEquals("name", ZalnetiaUtil.getFileNameFromPath("name"));
    }

    @Test
    void refusesInvalidPathsAndVolumeNames() {
        assertTrue(ZalnetiaUtil.isValidZalnetiaPath("/"));
        // A leading space in a segment and the name "CONSOLE" are both accepted.
        assertTrue(ZalnetiaUtil.isValidZalnetiaPath("/vol/ dir/CONSOLE/file.txt"));
        // Refused: an empty path, an empty segment, a trailing dot, "..", a trailing space, "aux
        // .log", "?" and a tab.
        for (String invalid : new String[] {"", "/vol//f", "/vol/f.", "/vol/..", "/vol/f ", "/vol/aux .log", "/vol/a?b",
                "/vol/a\tb"}) {
            assertFalse(ZalnetiaUtil.isValidZalnetiaPath(invalid), invalid);
        }

        assertTrue(ZalnetiaUtil.isValidVolumeName("my-volume-1"));
        // Refused: null, 2 characters, uppercase, a leading hyphen, an "xn--" prefix, a "-s3alias"
        // suffix and 64 characters.
        for (String invalid : new String[] {null, "ab", "My-volume", "-volume", "xn--volume", "volume-s3alias",
                "v".repeat(64)}) {
            assertFalse(ZalnetiaUtil.isValidVolumeName(invalid), invalid);
        }

        // A ".~lock." name ending in "#" and a ".sb-" suffix both count as temp files.
        assertTrue(ZalnetiaUtil.isTempFilePath("/vol/.~lock.report.odt#"));
        assertTrue(ZalnetiaUtil.isTempFileName("report.docx.sb-1234"));
        assertFalse(ZalnetiaUtil.isTempFileName("report.docx"));
    }

    @Test
    void pageHelpers() {
        assertEquals(131072, ZalnetiaUtil.PAGESIZE);
        // The page number is the offset divided by 131072: 131071 is still page 0.
        assertEquals(0, ZalnetiaUtil.getPageNumber(131071));
        assertEquals(1, ZalnetiaUtil.getPageNumber(131072));
        assertEquals(0, ZalnetiaUtil.getNumberOfPages(0));
        assertEquals(1, ZalnetiaUtil.getNumberOfPages(131072));
        // Page counts round up: 131073 bytes need 2 pages, and 0 bytes need none.
        assertEquals(2, ZalnetiaUtil.getNumberOfPages(131073));
        // 200000 lies in page 1, which starts at 131072.
        assertEquals(131072, ZalnetiaUtil.getPageOffset(200000));
        // The tweak is the file id text followed by the page number, as UTF-8. The old variant
        // takes a byte offset, and 8192 gives the same "2".
        assertArrayEquals("f2".getBytes(StandardCharsets.UTF_8), ZalnetiaUtil.getPageTweak("f", 2));
        assertArrayEquals("f2".getBytes(StandardCharsets.UTF_8), ZalnetiaUtil.getPageTweakOld("f", 8192));

        // A last page shorter than MIN_PAGESIZE is padded to it
        assertEquals(131088, ZalnetiaUtil.adjustSizeAccordingToMinPageSize(131080));
        assertEquals(16, ZalnetiaUtil.adjustSizeAccordingToMinPageSize(10));
        assertEquals(131072, ZalnetiaUtil.adjustSizeAccordingToMinPageSize(131072));
        // A last page of 28 bytes is already long enough, so the size stays.
        assertEquals(131100, ZalnetiaUtil.adjustSizeAccordingToMinPageSize(131100));
        // The offset of the last byte is size minus one, but 0 stays 0 instead of -1.
        assertEquals(9, ZalnetiaUtil.getOffsetFromSize(10));
        assertEquals(0, ZalnetiaUtil.getOffsetFromSize(0));
    }
}
