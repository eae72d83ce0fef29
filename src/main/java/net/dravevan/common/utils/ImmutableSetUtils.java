package net.dravevan.common.utils;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

import javax.annotation.Nullable;

import lombok.NonNull;

public final class ImmutableSetUtils {

    private ImmutableSetUtils() {
    }

    /**
     * Copies given collection to an immutable set.
     *
     * @param elements to copy to an immutable set.
     * @return {@link ImmutableSet} when collection is present, otherwise an empty one.
     */
    @NonNull
    public static <T> ImmutableSet<T> copyOf(@Nullable Collection<T> elements) {
        // A null collection yields an empty set. Duplicates collapse, keeping first-seen order,
        // and null elements throw.
        return elements == null ? ImmutableSet.of() : ImmutableSet.copyOf(elements);
    }
}
