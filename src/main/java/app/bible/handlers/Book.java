/*
 * Plain data holder for two kinds of rows, each filled by its own constructor. Fields the chosen
 * constructor does not set stay at their defaults of 0 or null. getChapterCount only forwards to
 * Verse.getChapterCount.
 */
package app.bible.handlers;

import app.bible.Verse;

/**
 * One row of the chapters table (a book of the Bible), or one row of the stories table (a story
 * that starts at a verse of a chapter).
 */
public final class Book {
    /** The book id, e.g. 10 for the first NRSV book or 6630 for the first book of the other editions. */
    public int id;
    public int totalChapters;
    public String title;
    /**
     * Kept as a string, unlike totalChapters.
     */
    public String totalVerse;
    public String shortTitle;
    public String bookColor;
    /** Stories only: the chapter and the verse where the story starts. */
    public int chapterNumber;
    public int position;

    public Book(int id, int totalChapters, String title, String totalVerse, String shortTitle, String bookColor) {
        this.id = id;
        this.totalChapters = totalChapters;
        this.title = title;
        this.totalVerse = totalVerse;
        this.shortTitle = shortTitle;
        this.bookColor = bookColor;
    }

    /**
     * Story rows built here leave totalChapters, totalVerse, shortTitle and bookColor unset.
     */
    public Book(int id, int chapterNumber, int position, String title) {
        this.id = id;
        this.chapterNumber = chapterNumber;
        this.position = position;
        this.title = title;
    }

    /**
     * The chapter count of an NRSV book id, from the same table as Verse.getChapterCount.
     */
    public static Integer getChapterCount(int bookId) {
        return Verse.getChapterCount(bookId);
    }
}
