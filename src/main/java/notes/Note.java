/*
 * A plain mutable holder; the constructor takes title before id, unlike the table's column order,
 * so pass arguments in this order.
 */
package notes;

/**
 * One row of the notes table.
 */
public final class Note {
    public int id;
    public String title;
    public String content;
    public String date;

    public Note(String title, int id, String content, String date) {
        this.title = title;
        this.id = id;
        this.content = content;
        this.date = date;
    }
}
