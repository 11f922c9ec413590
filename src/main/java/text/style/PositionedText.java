package text.style;

/**
 * Text that is located at a specific offset.
 */
public final class PositionedText implements SpanAnchor {

    public final String text;
    public final int position;

    /**
     * @param text Text contents.
     * @param position Position of the text.
     */
    public PositionedText(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
