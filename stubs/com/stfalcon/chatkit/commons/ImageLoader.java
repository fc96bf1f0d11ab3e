// Stands in for chatkit (com.stfalcon.chatkit): not served in the packages the code imports.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
