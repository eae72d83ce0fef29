/*
 * Checks that ImmutableListUtils.copyOf returns a copy that cannot be added to and keeps element
 * order and duplicates, treats a null list as empty, and throws NullPointerException on a null
 * element.
 */
package net.dravevan.common.utils;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ImmutableListUtilsTest {

    @Test
    void copiesIntoAnImmutableListKeepingOrderAndDuplicates() {
        List<String> copy = ImmutableListUtils.copyOf(Arrays.asList("b", "a", "b"));

        assertEquals(Arrays.asList("b", "a", "b"), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.add("c"));
    }

    @Test
    void nullGivesAnEmptyListAndANullElementThrows() {
        assertTrue(ImmutableListUtils.copyOf(null).isEmpty());
        // A null element throws rather than being copied, so callers must filter nulls out first.
        assertThrows(NullPointerException.class, () -> ImmutableListUtils.copyOf(Arrays.asList("a", null)));
    }
}
