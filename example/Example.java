/*
 * Prints sample output from the list and set copy helpers and from several TimeUtils conversions,
 * all for fixed inputs.
 */
import java.util.Arrays;

import net.dravevan.common.utils.ImmutableListUtils;
import net.dravevan.common.utils.ImmutableSetUtils;
import net.dravevan.common.utils.TimeUtils;

public class Example {

    public static void main(String[] args) {
        long epochSeconds = 1700000000L;
        System.out.println(ImmutableListUtils.copyOf(Arrays.asList("b", "a", "b")));
        System.out.println(ImmutableSetUtils.copyOf(Arrays.asList(3, 1, 3, 2)));
        System.out.println(TimeUtils.epochSecondsToDateTimeString(epochSeconds, -19800000));
        System.out.println(TimeUtils.getStartOfTheDay(epochSeconds));
        // 1706659200 is 31 January 2024 UTC, so one month later lands on 29 February, as the tests
        // expect.
        System.out.println(TimeUtils.addMonths(1706659200L, 1));
        System.out.println(TimeUtils.toCronExpression(epochSeconds));
    }
}
