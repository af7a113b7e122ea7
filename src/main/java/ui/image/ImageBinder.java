/*
 * Declares a mode constant and a static bindImage hook that does nothing.
 */
package ui.image;

import android.widget.ImageView;

public abstract class ImageBinder {

    public static final int MODE_DEFAULT = 0;
    public static void bindImage(ImageView imageView, String imageUrl) {};

}
