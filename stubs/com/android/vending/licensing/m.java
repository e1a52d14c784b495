// Stand-in for the licensing library's application error reason, which can't be had here.
package com.android.vending.licensing;

public class m {
    private final String reason;

    public m(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
