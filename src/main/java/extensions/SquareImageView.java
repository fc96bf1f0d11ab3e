/*
 * Makes an image view square by taking the height from the normal measure pass and reporting it as
 * the width too, and it reapplies a rounded background drawable on every measure.
 */
package extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import melvevik.julienkessels.com.melvevik.R;

// square image view sized by its measured height, drawn over a rounded background

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first so getMeasuredHeight holds this pass's result. Example: a
        // view measured 120 px tall reports 120 x 120 whatever width the spec allowed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(height, height);
        setBackground(getResources().getDrawable(R.drawable.rounder_background));
    }
}
