// Stands in for CarouselView (you.thiago.carouselview): not served in the packages the code imports.
package you.thiago.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
