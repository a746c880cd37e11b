/*
 * Holds one legend entry. The two-argument constructor leaves clickable false and the three
 * resource ids at 0. Only the five-argument one sets them, so readers should check isClickable
 * before using getTitle, getTextBody or getImgRes.
 */
package cat.bcn.born3d.utils;

/**
 * One entry of a CloudTagLayout: a text beside a dot of its colour. A clickable entry also holds
 * the title, body and image resources of the detail that a tap on it shows.
 */
public class Legend {

    private String text;
    private int color;
    private boolean clickable;
    private int title;
    private int textBody;
    private int imgRes;

    public Legend(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public Legend(String text, int color, int title, int textBody, int imgRes) {
        // Delegates so text and colour are set the same way in both constructors.
        this(text, color);
        this.clickable = true;
        this.title = title;
        this.textBody = textBody;
        this.imgRes = imgRes;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getTitle() {
        return title;
    }

    public int getTextBody() {
        return textBody;
    }

    public int getImgRes() {
        return imgRes;
    }
}
