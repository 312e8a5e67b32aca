// Stand-in for the framework interface com.android.internal.util.Predicate: Fresco 0.12 needs it and SDK 35 dropped it.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
