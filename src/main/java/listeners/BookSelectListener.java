/*
 * Callers pass only the row position, so each implementer maps it to its own list.
 */
package listeners;

/**
 * Told the adapter position of a tapped row (a book, a chapter cell or a verse). One interface
 * serves every Bible list.
 */
public interface BookSelectListener {
    void onChapterSelected(int position);
}
