// Stands in for PlayPauseView (org.romancha.playpause): not served in the packages the code imports.
package org.romancha.playpause;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a play triangle (true: the sound is paused, as at the start and after change(true)) or a
 * pause sign (false: the sound plays). toggle() flips it; onPlaying() tells whether the play sign shows.
 */
public class PlayPauseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean play = true;

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
    }

    public void toggle() {
        change(!play);
    }

    public void change(boolean play) {
        this.play = play;
        invalidate();
    }

    public boolean onPlaying() {
        return play;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()), x = (getWidth() - s) / 2, y = (getHeight() - s) / 2;
        if (play) {
            path.reset();
            path.moveTo(x + s * .25f, y + s * .2f);
            path.lineTo(x + s * .8f, y + s * .5f);
            path.lineTo(x + s * .25f, y + s * .8f);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            canvas.drawRect(x + s * .25f, y + s * .2f, x + s * .42f, y + s * .8f, paint);
            canvas.drawRect(x + s * .58f, y + s * .2f, x + s * .75f, y + s * .8f, paint);
        }
    }
}
