// Stand-in for the licence server, which can't be had here: it always refuses.
package com.android.vending.licensing;

public class LicenseChecker {
    public void checkAccess(l callback) {
        callback.b();
    }
}
