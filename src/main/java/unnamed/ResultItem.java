/*
 * A single mutable text, null until setText; ResultAdapter reads it when binding.
 */
package unnamed;

/** One applied step of the ultra power saving popup. */
public class ResultItem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
