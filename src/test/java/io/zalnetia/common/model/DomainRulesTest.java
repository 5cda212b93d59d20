/*
 * Exercises domain logic of the model classes: when two job exclusion rules clash, how the flag
 * setters on JobParameterWarnings become an ordered list of user messages, and the natural
 * ordering of throttling intervals and weekday schedules. It also checks the serializer and
 * deserializer pair of every enum. That last check reads its list of enums from the codegen
 * mapping file on the classpath, so any newly mapped enum is checked automatically and also
 * changes the asserted total.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.object.FeObjectType;
import io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule;
import org.junit.jupiter.api.Test;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Exclusion-rule conflicts, job warnings, orderings and the enum wire values.
 */
class DomainRulesTest {

    /**
     * Always targets BOTH, so the assertions below vary only the regex type and the parameter.
     */
    private static FeJobExclusionRule rule(FeJobRegexType type, String param) {
        return new FeJobExclusionRule(type, param, FeJobRuleTargetType.BOTH);
    }

    @Test
    void exclusionRuleConflicts() {
        var docs = rule(FeJobRegexType.PREFIX, "docs/");
        // A PREFIX rule clashes with another PREFIX rule when one parameter starts with the other:
        // "docs/" covers "docs/a", and the check holds in both directions, as the next line shows.
        assertTrue(docs.conflictsWith(rule(FeJobRegexType.PREFIX, "docs/a")));
        assertTrue(rule(FeJobRegexType.PREFIX, "docs/a").conflictsWith(docs));
        // Identical PREFIX parameters count as a clash as well.
        assertTrue(docs.conflictsWith(rule(FeJobRegexType.PREFIX, "docs/")));
        // "doc2" is not under "docs/", and a FOLDER rule with the same text has a different type,
        // so neither one clashes.
        assertFalse(docs.conflictsWith(rule(FeJobRegexType.PREFIX, "doc2")));
        assertFalse(docs.conflictsWith(rule(FeJobRegexType.FOLDER, "docs/")));
        // Equal EXTENSION rules are not reported as a conflict, so the clash check is not plain
        // equality for every type.
        assertFalse(rule(FeJobRegexType.EXTENSION, "tmp").conflictsWith(rule(FeJobRegexType.EXTENSION, "tmp")));
        // targetType plays no part in equality.
        var filesOnly = new FeJobExclusionRule(FeJobRegexType.PREFIX, "docs/", FeJobRuleTargetType.FILE);
        // HashSet.add keeps the element already present, so deduplicating through a Set keeps
        // whichever target was added first.
        assertEquals(1, new HashSet<>(List.of(docs, filesOnly)).size());
    }

    @Test
    void jobParameterWarnings() {
        var warnings = new JobParameterWarnings();
        // With no flag set the list is empty, not null.
        assertEquals(List.of(), warnings.getWarningMessages());

        // The message is compared in full, so any change to its wording shows up here.
        warnings.setNoRetentionPolicyAndImmutable(true);
        assertEquals(List.of("You have no trash policy enabled, which will cause overwritten data to be lost. The policy may be enabled in our web platform."),
            warnings.getWarningMessages());
        warnings.setNoRetentionPolicyAndDeletion(true);
        warnings.setSourceLocationHasChanged(true);
        warnings.setSimilarDestination(true);
        warnings.setScheduledTimeWithinAirGapping(true);
        warnings.setScheduledActiveInitialTimeWithinAirGapping(true);
        warnings.setScheduledActiveReconTimeWithinAirGapping(true);
        // Seven flags are set at this point but six messages come back, so the list does not hold
        // one entry per flag. The order is fixed by getWarningMessages, not by the setters: the
        // source-location message comes first and the duplicate-destination message comes last.
        List<String> messages = warnings.getWarningMessages();
        assertEquals(6, messages.size());
        assertEquals("The job source location has changed.", messages.get(0));
        assertTrue(messages.get(1).contains("deleted and/or overwritten data"));
        assertTrue(messages.get(4).startsWith("An active job reconciliation"));
        assertEquals("There is already another job with the same destination path.", messages.get(5));
    }

    @Test
    void orderings() {
        var intervals = new ArrayList<>(List.of(new FeThrottlingInterval("18:00", "20:00", 5L),
            new FeThrottlingInterval("08:30", "12:00", 1L), new FeThrottlingInterval("00:00", "00:00", 2L)));
        // A null comparator makes List.sort use natural ordering, so these sorts test each class's
        // compareTo.
        intervals.sort(null);
        // A "00:00" to "00:00" interval prints as "whole day" and sorts before every timed
        // interval. The timed intervals sort by start time, "08:30" before "18:00", and print as
        // "start - end".
        assertEquals(List.of("whole day", "08:30 - 12:00", "18:00 - 20:00"), intervals.stream().map(Object::toString).toList());

        var days = new ArrayList<>(List.of(new FeAirGapWeekDaySchedule(FeWeekDay.SUNDAY, List.of()),
            new FeAirGapWeekDaySchedule(FeWeekDay.MONDAY, List.of())));
        days.sort(null);
        // MONDAY sorts before SUNDAY, so the week starts on Monday in this ordering.
        assertEquals(FeWeekDay.MONDAY, days.getFirst().getWeekDay());
        var throttlingDays = new ArrayList<>(List.of(new FeThrottlingDay(FeWeekDay.FRIDAY, List.of()),
            new FeThrottlingDay(FeWeekDay.TUESDAY, List.of())));
        throttlingDays.sort(null);
        // Throttling days use the same weekday order, so TUESDAY sorts before FRIDAY.
        assertEquals(FeWeekDay.TUESDAY, throttlingDays.getFirst().getWeekDay());
    }

    /** Every enum the codegen mappings name: serialize then deserialize gives the constant back, and values are distinct. */
    @Test
    void enumWireValuesRoundTrip() throws Exception {
        // Each key has the form "<enum class>.serializer" or "<enum class>.deserializer", and its
        // value holds a method name after a "#".
        Properties mappings = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/META-INF/vertx/json-mappers.properties")) {
            mappings.load(in);
        }
        int enums = 0;
        // Only serializer keys drive the loop. The matching deserializer key is derived from the
        // class name, so a serializer entry with no deserializer entry makes the lookup fail.
        for (String key : mappings.stringPropertyNames()) {
            if (!key.endsWith(".serializer")) {
                continue;
            }
            Class<?> type = Class.forName(key.substring(0, key.length() - ".serializer".length()));
            String deserializerKey = type.getName() + ".deserializer";
            // Both methods are looked up on the enum itself, one taking the enum and one taking a
            // String. Calling invoke with a null target below requires them to be static.
            Method serialize = type.getMethod(mappings.getProperty(key).split("#")[1], type);
            Method deserialize = type.getMethod(mappings.getProperty(deserializerKey).split("#")[1], String.class);
            Set<String> values = new HashSet<>();
            for (Object constant : type.getEnumConstants()) {
                String value = (String) serialize.invoke(null, constant);
                // Values must be distinct even ignoring case, because deserialize also accepts the
                // upper-case form and two such values could not both map back.
                assertTrue(values.add(value.toLowerCase(Locale.ROOT)), type + " repeats " + value);
                assertSame(constant, deserialize.invoke(null, value), type + " " + value);
                assertSame(constant, deserialize.invoke(null, value.toUpperCase(Locale.ROOT)), type + " ignores case");
            }
            // An unknown wire value gives null rather than an exception.
            assertNull(deserialize.invoke(null, "no-such-value"), type.getName());
            enums++;
        }
        // The total counts every mapped enum, so adding or removing a mapping entry must change
        // this number.
        assertEquals(37, enums);

        // Some wire values cannot be derived from the constant name. PARTIAL_SUCCESS is
        // "partialSuccess" on the wire but "partial success" from toString, so display text and
        // JSON values must not be mixed.
        assertEquals("2FARequired", ErrorCode.serialize(ErrorCode.TFA_REQUIRED));
        assertEquals("partialSuccess", FeJobRunFeedback.serialize(FeJobRunFeedback.PARTIAL_SUCCESS));
        assertEquals("partial success", FeJobRunFeedback.PARTIAL_SUCCESS.toString());
        assertEquals("folder", FeObjectType.serialize(FeObjectType.FOLDER));
    }
}
