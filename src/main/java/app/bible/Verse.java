/*
 * Plain data holder for one verse, with its position, chapter, highlight and optional display
 * fields, plus a fixed lookup from a book ID to its chapter count. Readers fill it either through
 * the six-argument constructor or field by field after the empty constructor.
 */
package app.bible;

public final class Verse {
    public int verseId;
    public int chapterId;
    public String text;
    /**
     * Verse number inside its chapter, shown after the colon in search result references.
     */
    public int position;
    public int chapterNumber;
    /**
     * A null value is what updateHighlight writes to clear a highlight.
     */
    public String highlight;
    public String bookName;
    public int totalVerses;
    public String bookColor;
    public String shortTitle;
    public String chapterTitle;
    public String notes;

    /**
     * Used when fields are set one by one, as searchVerses does; any field not assigned stays null
     * or 0.
     */
    public Verse() {
    }

    /**
     * Leaves bookName, totalVerses, bookColor, shortTitle, chapterTitle and notes at null or 0, so
     * they need setting separately wherever they are used.
     */
    public Verse(int verseId, int chapterId, String text, int position, int chapterNumber, String highlight) {
        this.verseId = verseId;
        this.chapterId = chapterId;
        this.text = text;
        this.position = position;
        this.chapterNumber = chapterNumber;
        this.highlight = highlight;
    }

    // Hardcoded total chapters for each book ID
    public static Integer getChapterCount(int bookId) {
        // Covers 73 IDs: 10 to 190 and 220 to 730 in steps of 10, plus 462 and 464; 200 and 210
        // have no case. Any unlisted ID throws IllegalArgumentException, so the Integer result is
        // never null. For example, 230 returns 150 and 200 throws.
        switch (bookId) {
            case 10:
                return 50;
            case 20:
                return 40;
            case 30:
                return 27;
            case 40:
                return 36;
            case 50:
                return 34;
            case 60:
                return 24;
            case 70:
                return 21;
            case 80:
                return 4;
            case 90:
                return 31;
            case 100:
                return 24;
            case 110:
                return 22;
            case 120:
                return 25;
            case 130:
                return 29;
            case 140:
                return 36;
            case 150:
                return 10;
            case 160:
                return 13;
            case 170:
                return 14;
            case 180:
                return 16;
            case 190:
                return 10;
            case 220:
                return 42;
            case 230:
                return 150;
            case 240:
                return 31;
            case 250:
                return 12;
            case 260:
                return 8;
            case 270:
                return 19;
            case 280:
                return 51;
            case 290:
                return 66;
            case 300:
                return 52;
            case 310:
                return 5;
            case 320:
                return 5;
            case 330:
                return 48;
            case 340:
                return 12;
            case 350:
                return 14;
            case 360:
                return 3;
            case 370:
                return 9;
            case 380:
                return 1;
            case 390:
                return 4;
            case 400:
                return 7;
            case 410:
                return 3;
            case 420:
                return 3;
            case 430:
                return 3;
            case 440:
                return 2;
            case 450:
                return 14;
            case 460:
                return 4;
            // 462 and 464 sit between 460 and 470 and break the step of ten; the switch matches
            // exact values only, so 461 still throws.
            case 462:
                return 16;
            case 464:
                return 15;
            case 470:
                return 28;
            case 480:
                return 16;
            case 490:
                return 24;
            case 500:
                return 21;
            case 510:
                return 28;
            case 520:
                return 16;
            case 530:
                return 16;
            case 540:
                return 13;
            case 550:
                return 6;
            case 560:
                return 6;
            case 570:
                return 4;
            case 580:
                return 4;
            case 590:
                return 5;
            case 600:
                return 3;
            case 610:
                return 6;
            case 620:
                return 4;
            case 630:
                return 3;
            case 640:
                return 1;
            case 650:
                return 13;
            case 660:
                return 5;
            case 670:
                return 5;
            case 680:
                return 3;
            case 690:
                return 5;
            case 700:
                return 1;
            case 710:
                return 1;
            case 720:
                return 1;
            case 730:
                return 22;
            default:
                throw new IllegalArgumentException("Invalid book ID: " + bookId);
        }
    }
}
