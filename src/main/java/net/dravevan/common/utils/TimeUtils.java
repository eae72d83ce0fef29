package net.dravevan.common.utils;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static java.lang.Math.abs;
import static java.time.temporal.TemporalAdjusters.firstDayOfMonth;
import static java.time.temporal.TemporalAdjusters.firstDayOfYear;

public class TimeUtils {

    /**
     * Locale.US keeps day, month and AM/PM names in English whatever the default locale is.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy h:mm, a", Locale.US);

    private TimeUtils() {

    }

    /**
     * timezoneOffset is in milliseconds, as timezoneOffsetToZoneId expects.
     */
    public static String epochSecondsToDateTimeString(long epochSeconds, int timezoneOffset) {
        return LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.of(timezoneOffsetToZoneId(timezoneOffset).getId())).format(DATE_TIME_FORMATTER);
    }

    public static String epochSecondsToDateTimeString(long epochSeconds, int timezoneOffset, String format) {
        return LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.of(timezoneOffsetToZoneId(timezoneOffset).getId())).format(DateTimeFormatter.ofPattern(format, Locale.US));
    }

    public static String epochSecondsToDateString(long epochSeconds, int timezoneOffset, String format) {
        return LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.of(timezoneOffsetToZoneId(timezoneOffset).getId())).format(DateTimeFormatter.ofPattern(format, Locale.US));
    }

    /**
     * @param offsetInt offset in milliseconds
     * @return zone id corresponding to given offset
     */
    public static ZoneId timezoneOffsetToZoneId(int offsetInt) {
        int millisecondsInHour = 3600000;
        int millisecondsInMinute = 60000;
        int minutesInHour = 60;

        // Example: -19800000 gives hours -5 and minutes -330 % 60 = -30, so "05:30". Leftover
        // seconds are truncated away.
        String offset = String.format("%02d:%02d",
                abs(offsetInt / millisecondsInHour),
                abs((offsetInt / millisecondsInMinute) % minutesInHour));

        // The sign comes from the whole value, so -1800000 still becomes "-00:30" although its
        // hour part is zero. Offsets beyond 18 hours make ZoneId.of throw.
        offset = (offsetInt >= 0 ? "+" : "-") + offset;
        return ZoneId.of(offset);
    }

    public static long getStartOfThisYear() {
        return LocalDateTime.now(ZoneOffset.UTC).with(firstDayOfYear()).with(LocalTime.MIN).toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Returns first second of the month.
     * @param epochSeconds Month.
     */
    public static long getStartOfTheMonth(long epochSeconds) {
        // Everything is computed in UTC. Example: 1700000000 (2023-11-14 22:13:20) gives
        // 1698796800.
        LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        LocalDateTime monthStart = localDateTime
                .with(firstDayOfMonth())
                .with(LocalTime.MIN);
        return monthStart.toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Returns first second of the day
     * @param epochSeconds Day.
     */
    public static long getStartOfTheDay(long epochSeconds) {
        LocalDateTime localDate = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        // Example: 1700000000 gives 1699920000.
        return localDate.with(LocalTime.MIN).toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Returns last second of the given day
     */
    public static long getEndOfTheDay(long epochSeconds) {
        LocalDateTime localDate = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        // LocalTime.MAX carries nanoseconds that toEpochSecond drops, so 1700000000 gives
        // 1700006399.
        return localDate.with(LocalTime.MAX).toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Add years to the given epoch seconds
     * @param epochSeconds Initial time
     * @param years Years to be added
     */
    public static long addYears(long epochSeconds, int years) {
        LocalDateTime initialTime = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        // Feb 29 becomes Feb 28 in a non-leap target year, so removing the same years afterwards
        // may not restore the input.
        LocalDateTime withYearsAdded = initialTime.plusYears(years);
        return withYearsAdded.toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Remove years from the given epoch seconds
     * @param epochSeconds Initial time
     * @param years Years to be removed
     */
    public static long removeYears(long epochSeconds, int years) {
        LocalDateTime initialTime = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        LocalDateTime withYearsRemoved = initialTime.minusYears(years);
        return withYearsRemoved.toEpochSecond(ZoneOffset.UTC);
    }


    /**
     * Add months to the given epoch seconds
     * @param epochSeconds Initial time
     * @param months months to be added
     */
    public static long addMonths(long epochSeconds, int months) {
        LocalDateTime initialTime = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        // A day missing in the target month is clamped to that month's last day, e.g. Jan 31 plus
        // one month lands on Feb 28 or 29.
        LocalDateTime withMonthsAdded = initialTime.plusMonths(months);
        return withMonthsAdded.toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Remove months from the given epoch seconds
     * @param epochSeconds Initial time
     * @param months months to be removed
     */
    public static long removeMonths(long epochSeconds, int months) {
        LocalDateTime initialTime = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        LocalDateTime withMonthsRemoved = initialTime.minusMonths(months);
        return withMonthsRemoved.toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Add days to the given epoch seconds
     * @param epochSeconds Initial time
     * @param days days to be added
     */
    public static long addDays(long epochSeconds, int days) {
        LocalDateTime initialTime = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        // UTC has no daylight saving, so each day adds exactly 86400 seconds.
        LocalDateTime withDaysAdded = initialTime.plusDays(days);
        return withDaysAdded.toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Remove days from the given epoch seconds
     * @param epochSeconds Initial time
     * @param days days to be removed
     */
    public static long removeDays(long epochSeconds, int days) {
        LocalDateTime initialTime = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        LocalDateTime withDaysRemoved = initialTime.minusDays(days);
        return withDaysRemoved.toEpochSecond(ZoneOffset.UTC);
    }

    /**
     * Returns a cron expression firing once at the given time
     */
    public static String toCronExpression(long epochSeconds) {
        LocalDateTime time = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.UTC);
        // Fields are second, minute, hour, day of month, month, "?" for day of week, and year, all
        // taken in UTC. The month prints as its enum name, so 1700000000 gives "20 13 22 14
        // NOVEMBER ? 2023".
        return String.format("%s %s %s %s %s ? %s",
                time.getSecond(),
                time.getMinute(),
                time.getHour(),
                time.getDayOfMonth(),
                time.getMonth(),
                time.getYear()
        );
    }
}
