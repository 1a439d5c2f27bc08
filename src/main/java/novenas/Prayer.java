/*
 * A title and an HTML body, both mutable, passed to the detail screen as intent extras.
 */
package novenas;

/**
 * One novena: its title and its text (HTML).
 */
public final class Prayer {
    public String title;
    public String detail;

    public Prayer(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }
}
