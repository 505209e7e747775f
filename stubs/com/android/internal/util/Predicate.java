// Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco 1.5.0 uses
// and which android-all 35 no longer holds.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
