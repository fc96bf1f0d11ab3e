/*
 * Custom layout that inflates R.layout.rating into itself and shows a rating image chosen by name;
 * both constructors run the same setup.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;

public class rating extends RelativeLayout {

    ImageView imgRating;

    public rating(Context context) {
        super(context);

        setupView(context);
    }

    public rating(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupView(context);
    }

    private void setupView(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rating, this);

        imgRating = (ImageView)findViewById(R.id.img_rating);
    }

    /**
     * Looks up the drawable named "rating" plus the given value, so "3" gives rating3.
     * getIdentifier returns 0 when no such drawable exists, and then the current image is kept.
     */
    public void setupRating(String rating){
        String imgName = "rating"+rating;
        int id = MyApplication.getAppContext().getResources().getIdentifier(imgName, "drawable", MyApplication.getAppContext().getPackageName());
        if(id != 0) imgRating.setImageResource(id);
    }
}
