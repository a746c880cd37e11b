/*
 * Sets a TextView's typeface from a font file in the app's assets; the two constants are asset
 * paths to pass in.
 */
package cat.bcn.born3d.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {

    public static final String TIMELINE = "fonts/benton.otf";
    public static final String BORN_CC = "fonts/ElBornCC.otf";

    /**
     * Builds a new Typeface from assets on every call; nothing is cached between calls.
     */
    public static void setTypeface(TextView txt, String typeface) {
        txt.setTypeface(Typeface.createFromAsset(txt.getContext().getAssets(), typeface));
    }
}
