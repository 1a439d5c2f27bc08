/*
 * Plain data holder for one verse row, carrying book, chapter and verse identifiers plus text
 * fields, with a static lookup that returns the chapter count for a numeric book id. Instances are
 * filled either field by field after the empty constructor or through the six-argument
 * constructor. The lookup reads no instance state.
 */
package app.bible.handlers;

public final class VerseResult {
    /**
     * Fields are public and mutable with no validation; callers read and write them directly.
     */
    public int bookId;
    public int sortOrder;
    public int chapterId;
    public String testament;
    public String shortName;
    public String bookName;

    public String translation;
    public String chapterName;
    public String verseText;
    public String abbreviation;
    /**
     * position and verseNumber are separate ints passed as separate constructor arguments, so
     * neither is derived from the other here.
     */
    public int position;
    public int verseNumber;

    /**
     * Leaves every int at 0 and every String at null until the caller assigns them.
     */
    public VerseResult() {
    }

    /**
     * Returns the chapter count for a book id through a fixed switch with one case for each id in
     * the contiguous range 6630 to 6702. For example, chapterCountForBook(6652) returns 150 and
     * 6637 returns 4. An id outside the range, including 0 or any negative value, throws
     * IllegalArgumentException instead of returning null, so the returned Integer is never null.
     */
    public static Integer chapterCountForBook(int bookId){
        Integer result;
        switch(bookId){
            case 6630:
                result = 50;
                break;
            case 6631:
                result = 40;
                break;
            case 6632:
                result = 27;
                break;
            case 6633:
                result = 36;
                break;
            case 6634:
                result = 34;
                break;
            case 6635:
                result = 24;
                break;
            case 6636:
                result = 21;
                break;
            case 6637:
                result = 4;
                break;
            case 6638:
                result = 31;
                break;
            case 6639:
                result = 24;
                break;
            case 6640:
                result = 22;
                break;
            case 6641:
                result = 25;
                break;
            case 6642:
                result = 29;
                break;
            case 6643:
                result = 36;
                break;
            case 6644:
                result = 10;
                break;
            case 6645:
                result = 13;
                break;
            case 6646:
                result = 14;
                break;
            case 6647:
                result = 16;
                break;
            case 6648:
                result = 10;
                break;
            case 6649:
                result = 16;
                break;
            case 6650:
                result = 15;
                break;
            case 6651:
                result = 42;
                break;
            case 6652:
                result = 150;
                break;
            case 6653:
                result = 31;
                break;
            case 6654:
                result = 12;
                break;
            case 6655:
                result = 8;
                break;
            case 6656:
                result = 19;
                break;
            case 6657:
                result = 51;
                break;
            case 6658:
                result = 66;
                break;
            case 6659:
                result = 52;
                break;
            // Fall-through: 6660 and 6661 share the count 5, and the same pattern groups other
            // adjacent ids below, such as 6670 to 6672 giving 3.
            case 6660:
            case 6661:
                result = 5;
                break;
            case 6662:
                result = 48;
                break;
            case 6663:
                result = 12;
                break;
            case 6664:
                result = 14;
                break;
            case 6665:
                result = 3;
                break;
            case 6666:
                result = 9;
                break;
            case 6667:
                result = 1;
                break;
            case 6668:
                result = 4;
                break;
            case 6669:
                result = 7;
                break;
            case 6670:
            case 6671:
            case 6672:
                result = 3;
                break;
            case 6673:
                result = 2;
                break;
            case 6674:
                result = 14;
                break;
            case 6675:
                result = 4;
                break;
            case 6676:
                result = 28;
                break;
            case 6677:
                result = 16;
                break;
            case 6678:
                result = 24;
                break;
            case 6679:
                result = 21;
                break;
            case 6680:
                result = 28;
                break;
            case 6681:
            case 6682:
                result = 16;
                break;
            case 6683:
                result = 13;
                break;
            case 6684:
            case 6685:
                result = 6;
                break;
            case 6686:
            case 6687:
                result = 4;
                break;
            case 6688:
                result = 5;
                break;
            case 6689:
                result = 3;
                break;
            case 6690:
                result = 6;
                break;
            case 6691:
                result = 4;
                break;
            case 6692:
                result = 3;
                break;
            case 6693:
                result = 1;
                break;
            case 6694:
                result = 13;
                break;
            case 6695:
            case 6696:
                result = 5;
                break;
            case 6697:
                result = 3;
                break;
            case 6698:
                result = 5;
                break;
            case 6699:
            case 6700:
            case 6701:
                result = 1;
                break;
            case 6702:
                result = 22;
                break;
            // Unknown ids fail here, so callers passing arbitrary ids need to catch
            // IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Invalid book ID: " + bookId);
        }

        return result;
    }

    /**
     * Sets six of the twelve fields. sortOrder stays 0, and testament, shortName, bookName,
     * chapterName and abbreviation stay null until assigned separately. position and verseNumber
     * are adjacent ints, so swapping them still compiles.
     */
    public VerseResult( int bookId,  int chapterId,  String verseText,  int position,int verseNumber,  String translation) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.verseText = verseText;
        this.position      = position;
        this.verseNumber   = verseNumber;
        this.translation   = translation;
    }
}
