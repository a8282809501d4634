/*
 * Builds a text layout from packed constraints, a text style and a density.
 */
package unnamed;

public interface ParagraphFactory {
    TextLayout create(long constraints, TextStyle style, Density density);
}
