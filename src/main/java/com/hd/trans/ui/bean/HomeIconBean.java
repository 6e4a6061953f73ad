package com.hd.trans.ui.bean;

/**
 * One tile of the translation module's home grid: icon, label, background colour ("#RRGGBB") and the screen
 * it stands for (null for tiles the grid's click listener opens by position alone).
 */
public class HomeIconBean {
    private final int icon;
    private final String text;
    private final String backgroud;
    private final Class<?> target;

    public HomeIconBean(int icon, String text, String backgroud) {
        this(icon, text, backgroud, null);
    }

    public HomeIconBean(int icon, String text, String backgroud, Class<?> target) {
        this.icon = icon;
        this.text = text;
        this.backgroud = backgroud;
        this.target = target;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getBackgroud() {
        return backgroud;
    }
}
