/*
 * Declares an empty final class with no fields or methods.
 */
package com.zensazo.android.applockerlibrary;

public final class PlaceholderHolder {
}
