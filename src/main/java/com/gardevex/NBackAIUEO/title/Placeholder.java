/*
 * Empty package-private class with no fields or methods.
 */
package com.gardevex.NBackAIUEO.title;

class Placeholder {
}
