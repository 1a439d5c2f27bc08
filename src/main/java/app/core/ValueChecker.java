/*
 * Single check of whether an integer id is supported.
 */
package app.core;

public interface ValueChecker {
    boolean isSupportedId(int i);
}
