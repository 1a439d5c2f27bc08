/*
 * A generic type with no methods, and ee stores its lazily built pc2 parser as one.
 */
package w5;

public interface ee2<MessageType> { }
