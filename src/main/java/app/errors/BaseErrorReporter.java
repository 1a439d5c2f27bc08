/*
 * Abstract base that joins MainDispatcher with the Delaying interface and adds no members of its
 * own.
 */
package app.errors;

import coroutines.Delaying;
import coroutines.MainDispatcher;

public abstract class BaseErrorReporter extends MainDispatcher implements Delaying {
}
