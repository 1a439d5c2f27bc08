/*
 * Immutable value pair for one grid cell; both ints are fixed at construction and read directly by
 * callers.
 */
package app.bible.ui;

/**
 * One cell of a chapter grid: the book id and the chapter number within that book.
 */
public final class Chapter {
    public final int chapterId;
    public final int number;

    public Chapter(int chapterId, int number) {
        this.chapterId = chapterId;
        this.number = number;
    }
}
