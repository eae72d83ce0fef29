/*
 * Pins TimeUtils against one instant, 22:13:20 UTC on 14 November 2023, with zone offsets given in
 * milliseconds. Tests that change the JVM default locale or zone restore it in finally so later
 * tests are unaffected.
 */
package net.dravevan.common.utils;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TimeUtilsTest {

    private static final long NOV_14_2023_221320_UTC = 1700000000L;

    @Test
    void formatsDateTimeAtOffsetInEnglishUnderAnyDefaultLocale() {
        Locale defaultLocale = Locale.getDefault();
        // Under a French default, English names in the expected text show that the helper does not
        // follow the default locale.
        Locale.setDefault(Locale.FRANCE);
        try {
            // -19800000 ms is -05:30, so 22:13 UTC becomes 16:43, printed as 4:43 with PM after a
            // comma.
            assertEquals("Tuesday, November 14, 2023 4:43, PM",
                    TimeUtils.epochSecondsToDateTimeString(NOV_14_2023_221320_UTC, -19800000));
            assertEquals("Tuesday, November 14, 2023 10:13, PM",
                    TimeUtils.epochSecondsToDateTimeString(NOV_14_2023_221320_UTC, 0));
        } finally {
            Locale.setDefault(defaultLocale);
        }
    }

    @Test
    void formatsWithCustomPatterns() {
        // +05:30 moves 22:13 past midnight to 03:43, so the date also becomes 15 November.
        assertEquals("2023-11-15 03:43",
                TimeUtils.epochSecondsToDateTimeString(NOV_14_2023_221320_UTC, 19800000, "yyyy-MM-dd HH:mm"));
        assertEquals("14 Nov 2023", TimeUtils.epochSecondsToDateString(NOV_14_2023_221320_UTC, 0, "dd MMM yyyy"));
    }

    @Test
    void convertsMillisecondOffsetToZoneId() {
        assertEquals("-05:30", TimeUtils.timezoneOffsetToZoneId(-19800000).getId());
        // -1800000 ms is half an hour, and the minus sign stays even though the hour part is zero.
        assertEquals("-00:30", TimeUtils.timezoneOffsetToZoneId(-1800000).getId());
        assertEquals("+05:30", TimeUtils.timezoneOffsetToZoneId(19800000).getId());
        // 68400000 ms is 19 hours, outside the ±18 hour range ZoneOffset allows.
        assertThrows(DateTimeException.class, () -> TimeUtils.timezoneOffsetToZoneId(68400000));
    }

    @Test
    void startOfThisYearIsTheCurrentUtcYearUnderADistantDefaultZone() {
        TimeZone defaultZone = TimeZone.getDefault();
        // Kiritimati runs at UTC+14, so the expected value shows the start of year is taken in
        // UTC, not in the default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            long start = TimeUtils.getStartOfThisYear();
            long now = Instant.now().getEpochSecond();
            assertEquals(LocalDate.now(ZoneOffset.UTC).withDayOfYear(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC), start);
            assertTrue(start <= now);
        } finally {
            TimeZone.setDefault(defaultZone);
        }
    }

    @Test
    void findsStartOfMonthAndStartAndEndOfDay() {
        assertEquals(1698796800L, TimeUtils.getStartOfTheMonth(NOV_14_2023_221320_UTC));
        // 1699920000 is 14 November 00:00 UTC, 80000 seconds before the instant; end of day adds
        // 86399.
        assertEquals(1699920000L, TimeUtils.getStartOfTheDay(NOV_14_2023_221320_UTC));
        assertEquals(1700006399L, TimeUtils.getEndOfTheDay(NOV_14_2023_221320_UTC));
    }

    @Test
    void addsAndRemovesYearsMonthsAndDays() {
        long jan31of2024 = 1706659200L;
        long feb29of2024 = 1709164800L;
        // January 31 plus a month clamps to 29 February 2024, and a year later clamps to 28
        // February 2025.
        assertEquals(feb29of2024, TimeUtils.addMonths(jan31of2024, 1));
        assertEquals(1740700800L, TimeUtils.addYears(feb29of2024, 1));
        assertEquals(NOV_14_2023_221320_UTC + 86400, TimeUtils.addDays(NOV_14_2023_221320_UTC, 1));

        assertEquals(NOV_14_2023_221320_UTC, TimeUtils.removeYears(TimeUtils.addYears(NOV_14_2023_221320_UTC, 3), 3));
        assertEquals(NOV_14_2023_221320_UTC, TimeUtils.removeMonths(TimeUtils.addMonths(NOV_14_2023_221320_UTC, 5), 5));
        assertEquals(NOV_14_2023_221320_UTC, TimeUtils.removeDays(TimeUtils.addDays(NOV_14_2023_221320_UTC, 40), 40));
    }

    @Test
    void buildsOneShotCronExpressionInUtc() {
        // Fields are second, minute, hour, day, month name, ? for weekday, then year, so the
        // expression matches one moment.
        assertEquals("20 13 22 14 NOVEMBER ? 2023", TimeUtils.toCronExpression(NOV_14_2023_221320_UTC));
    }
}
