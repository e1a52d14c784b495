// Stand-in for the licensing library's callback, which can't be had here.
package com.android.vending.licensing;

public interface l {
    /** Licensed. */
    void a();

    /** Not licensed. */
    void b();

    /** The check could not be made. */
    void a(m reason);
}
