/*
 * Checks that ImmutableSetUtils.copyOf drops repeats in first-seen order and returns an empty set
 * for null.
 */
package net.dravevan.common.utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ImmutableSetUtilsTest {

    @Test
    void collapsesDuplicatesInFirstSeenOrder() {
        // Copying into an ArrayList turns iteration order into a list, so 3, 1, 3, 2 must come out
        // as 3, 1, 2.
        assertEquals(Arrays.asList(3, 1, 2), new ArrayList<>(ImmutableSetUtils.copyOf(Arrays.asList(3, 1, 3, 2))));
    }

    @Test
    void nullGivesAnEmptySet() {
        assertTrue(ImmutableSetUtils.copyOf(null).isEmpty());
    }
}
