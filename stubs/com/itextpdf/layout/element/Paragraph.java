/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * A paragraph: its text runs and layout properties (Property ids: 20 font, 24 font size, 55
 * rotation angle in radians).
 */
package com.itextpdf.layout.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Paragraph {

    private final List<Object> children = new ArrayList<>();
    private final Map<Integer, Object> properties = new HashMap<>();

    public Paragraph() {
    }

    public Paragraph(String text) {
        children.add(new Text(text));
    }

    public List<Object> getChildren() {
        return children;
    }

    public Paragraph add(Text text) {
        children.add(text);
        return this;
    }

    public void setProperty(int property, Object value) {
        properties.put(property, value);
    }

    public Object getProperty(int property) {
        return properties.get(property);
    }

    /** The text of its runs, joined. */
    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (Object child : children) {
            if (child instanceof Text) {
                builder.append(((Text) child).getText());
            }
        }
        return builder.toString();
    }
}
