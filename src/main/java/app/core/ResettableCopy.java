/*
 * Marker type combining Cloneable and Resettable without adding members.
 */
package app.core;

public interface ResettableCopy extends Cloneable, Resettable {
}
