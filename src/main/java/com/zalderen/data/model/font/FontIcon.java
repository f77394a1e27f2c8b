package com.zalderen.data.model.font;

/**
 * An icon drawn as one glyph of an icon font: the font's asset path, the glyph text, its size in
 * pixels and its colour as a colour resource id.
 */
public class FontIcon {

    private final String font;
    private final String text;
    private final int size;
    private final int color;

    public FontIcon(String font, String text, int size, int color) {
        this.font = font;
        this.text = text;
        this.size = size;
        this.color = color;
    }

    public String getFont() {
        return font;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }
}
