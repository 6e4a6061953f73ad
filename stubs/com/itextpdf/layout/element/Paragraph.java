/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * A paragraph: its text runs and the properties it is drawn with (Property numbers as iText
 * gives them: 20 the font, 24 the font size, 55 the rotation in radians).
 */
package com.itextpdf.layout.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Paragraph implements IElement {
    public static final int FONT = 20;
    public static final int FONT_SIZE = 24;
    public static final int ROTATION_ANGLE = 55;

    private final List<IElement> children = new ArrayList<>();
    private final Map<Integer, Object> properties = new HashMap<>();

    public Paragraph() {
    }

    public Paragraph(String text) {
        children.add(new Text(text));
    }

    public List<IElement> getChildren() {
        return children;
    }

    public void setProperty(int property, Object value) {
        properties.put(property, value);
    }

    public Object getProperty(int property) {
        return properties.get(property);
    }

    /** The text of all runs, in order. */
    public String getText() {
        StringBuilder out = new StringBuilder();
        for (IElement child : children) {
            if (child instanceof Text) out.append(((Text) child).getText());
            else if (child instanceof Paragraph) out.append(((Paragraph) child).getText());
        }
        return out.toString();
    }
}
