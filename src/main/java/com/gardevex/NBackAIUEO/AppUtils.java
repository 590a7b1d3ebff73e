/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardevex.NBackAIUEO;

public final class AppUtils {
}
