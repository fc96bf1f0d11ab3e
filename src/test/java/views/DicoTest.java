package views;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import melvevik.julienkessels.com.melvevik.AppTest;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DicoTest extends AppTest {

    private main_activity main;
    private RelativeLayout layout;

    private dico_view_bis open() {
        main = start(main_activity.class);
        layout = main.findViewById(R.id.mainLayout);
        main.findViewById(R.id.btnDico).performClick();
        idle();
        return (dico_view_bis) layout.getChildAt(layout.getChildCount() - 1);
    }

    /** Types the word and taps the search icon at its place on the screen, through the window. */
    private List<String> search(dico_view_bis dico, String word) {
        dico.editText.setText(word);
        int[] at = new int[2];
        dico.editText.getLocationInWindow(at);
        float x = at[0] + dico.editText.getWidth() - dico.editText.getPaddingRight() - dico.editText.getCompoundDrawables()[2].getBounds().width() / 2f;
        float y = at[1] + dico.editText.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ListAdapter rows = dico.listview.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) out.add(String.join("|", texts(rows.getView(i, null, dico.listview))));
        return out;
    }

    @Test
    public void searchBothDirectionsAndOpenAnEntry() {
        dico_view_bis dico = open();
        assertEquals(List.of("Hond|chien"), search(dico, "Chien"));
        dico.btnMode2.performClick();
        assertEquals(List.of("Haus|maison"), search(dico, "Haus"));
        dico.listview.getAdapter().getView(0, null, dico.listview).performClick();
        List<String> shown = texts(layout.getChildAt(layout.getChildCount() - 1));
        assertTrue(shown.toString(), shown.containsAll(List.of("Haus", "maison", "D'Haus ass grouss.", "n", "Haiser")));
    }

    @Test
    public void resultsAreRankedByDistanceWithoutTheBracketedPart() {
        dico_view_bis dico = open();
        assertEquals(List.of("Kaz|chat", "Hond|chien"), search(dico, "ch"));
        assertEquals(List.of(), search(dico, "Hond"));
        dico.btnMode2.performClick();
        assertEquals(List.of("Hond|chien"), search(dico, "hond"));
        assertEquals(0, dico_view_bis.distance("HAUS (n)", "haus"));
        assertEquals(7, dico_view_bis.distance("Hausaufgabe (f)", "haus"));
    }
}
