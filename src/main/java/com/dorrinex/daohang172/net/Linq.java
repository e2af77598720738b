/*
 * Keeps its own copy of the items, so map builds a fresh list and a new wrapper and never changes
 * the source collection or an earlier step.
 */
package com.dorrinex.daohang172.net;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small list pipeline: Linq.of(list).map(...).join(", "). A null list acts as empty.
 */
public final class Linq<T> {
    public interface Mapper<T, R> {
        R map(T item);
    }

    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(Collection<T> items) {
        // Copying into a new ArrayList detaches this wrapper from later changes to the caller's
        // collection.
        return new Linq<>(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    public <R> Linq<R> map(Mapper<? super T, R> mapper) {
        List<R> mapped = new ArrayList<>(items.size());
        for (T item : items) {
            mapped.add(mapper.map(item));
        }
        return new Linq<>(mapped);
    }

    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes only between items: a, b, c joined with "-" gives "a-b-c", and an
            // empty list gives "".
            if (i > 0) {
                sb.append(separator);
            }
            // StringBuilder.append(Object) writes a null item as the text null.
            sb.append(items.get(i));
        }
        return sb.toString();
    }
}
