package net.dravevan.common.utils;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

import javax.annotation.Nullable;

import lombok.NonNull;

public final class ImmutableListUtils {

    private ImmutableListUtils() {
    }

    /**
     * Copies given collection to an immutable list.
     *
     * @param elements to copy to an immutable list.
     * @return {@link ImmutableList} when collection is present, otherwise an empty one.
     */
    @NonNull
    public static <T> ImmutableList<T> copyOf(@Nullable Collection<T> elements) {
        // A null collection yields an empty list. Guava rejects null elements, so a collection
        // containing null throws instead.
        return elements == null ? ImmutableList.of() : ImmutableList.copyOf(elements);
    }
}
