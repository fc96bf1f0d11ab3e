/*
 * Shows a full-screen dictionary search overlay over the main activity's mainLayout, with a
 * fade-in, and searches a word list bundled as a JSON asset. A tap on the search field's
 * right-hand drawable, or the keyboard's search action, calls search(). search() reads data.json,
 * keeps the entries whose target-language field contains the normalized query, scores each by edit
 * distance, sorts them ascending and shows them through a new list adapter. The mode field, set by
 * the two mode buttons, picks which field is searched, and language names the user's side of the
 * pair. Tapping the background fades the overlay out and detaches it.
 */
package views;

import adapters.dico_table_adapter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.main_activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import extensions.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import model.DataManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class dico_view_bis extends RelativeLayout implements View.OnClickListener {

    public Context context;
    ListView listview;
    TextView loadingText;
    EditText editText;
    ImageView background, btnMode1, btnMode2;
    RelativeLayout superView, loading_overlay;
    /**
     * 0 matches the query against the entry's field for the current language; 1 matches it against
     * the entry's "sg" field. onClick sets it from btnMode1 or btnMode2, and the new value only
     * affects the next search.
     */
    Integer mode = 0;

    /**
     * Read once, when the view is constructed, from shared preferences with "fr" as default;
     * setupView may replace it with "en".
     */
    String language = DataManager.dm().sharedGet.getString("language", "fr");

    /**
     * Backs the adapter installed in setupView and errorView. search() shows its own result list
     * through a new adapter, so after a search this list is no longer the one on screen.
     */
    private ArrayList<JSONObject> translations = new ArrayList<JSONObject>();

    public dico_view_bis(Context context) {
        super(context);
        this.context = context;
        // Registering a click listener makes the root clickable, so taps on empty parts of the
        // overlay are consumed here instead of reaching views below; onClick matches none of its
        // branches for the root and does nothing.
        setOnClickListener(this);
        setupView(this.context);
    }

    public dico_view_bis(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
        setupView(this.context);
        // The layout's parent holds the view, so it leaves the main layout again.
        superView.removeView(this);
    }

    public void init() {
    }

    /**
     * Inflates the layout, wires the listeners, localizes the texts, picks the mode-button images,
     * then attaches this view to the host layout and fades it in, so constructing the view is
     * enough to show it.
     */
    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dico_view, this);

        listview = (ListView) findViewById(R.id.listview);
        // Starts with the empty translations list, so nothing is listed until the first search.
        listview.setAdapter(new dico_table_adapter(this.context, translations));

        loadingText = (TextView) findViewById(R.id.textLoading);

        editText = (EditText) findViewById(R.id.editText);
        background = (ImageView) findViewById(R.id.background);
        loading_overlay = (RelativeLayout) findViewById(R.id.loading_overlay);
        // The loading overlay starts hidden; only showView makes it visible.
        loading_overlay.setVisibility(INVISIBLE);

        btnMode1 = (ImageView) findViewById(R.id.btnMode1);
        btnMode2 = (ImageView) findViewById(R.id.btnMode2);

        background.setOnClickListener(this);
        btnMode1.setOnClickListener(this);
        btnMode2.setOnClickListener(this);

        editText.setHint(DataManager.dm().getInternationalText("id_dico_3"));
        loadingText.setText(DataManager.dm().getInternationalText("id_dico_1"));

        // A tap on the right-hand drawable of the search field starts the search
        editText.setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                    try {
                        // Element 2 of getCompoundDrawables() is the right-hand drawable. A
                        // release counts when its X lies within that drawable's width of the
                        // field's right edge, e.g. right 1000 and width 80 accept X from 920. With
                        // no right drawable the access throws, is logged, and the method returns
                        // false.
                        if (motionEvent.getRawX() >= editText.getRight() - editText.getCompoundDrawables()[ 2 ].getBounds().width()){
                            search();
                            return true;
                        }
                    }catch(Exception e){Log.i("d",e.toString());}
                // Returning false lets the EditText handle the touch as usual, placing the cursor
                // and opening the keyboard.
                return false;
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        // These four languages fall back to English: the hint and loading text become English
        // literals and the alert explains which languages the dictionary offers.
        if(language.equals("ar") || language.equals("es") || language.equals("it") || language.equals("ru")){
            language = "en";
            editText.setHint("Search");
            loadingText.setText("Loading..");
            showAlert();
        }

        // getIdentifier builds the drawable name from the language, e.g. "en_lb" for "en", and
        // returns 0 when no such drawable exists; the button then keeps the image from the layout.
        int drawResourceIdLB = MyApplication.getAppContext().getResources().getIdentifier(language+"_lb", "drawable", MyApplication.getAppContext().getPackageName());
        if(drawResourceIdLB != 0)btnMode1.setImageResource(drawResourceIdLB);

        // Same lookup with the reversed name, e.g. "lb_en", for the second mode button.
        int drawResourceId = MyApplication.getAppContext().getResources().getIdentifier("lb_"+language, "drawable", MyApplication.getAppContext().getPackageName());
        Log.d("dfdf",String.valueOf(drawResourceId));
        if(drawResourceId != 0)btnMode2.setImageResource(drawResourceId);

        // Fallback for hosts other than main_activity: the view is then added to a new layout that
        // is not attached to any window, so it does not appear.
        superView=new RelativeLayout(context);

        if(context instanceof main_activity)superView = (RelativeLayout) ((main_activity) context).findViewById(R.id.mainLayout);

        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        superView.addView(this);

        // Fades in over 300 ms; setFillAfter keeps the final alpha of 1 once the animation ends.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f );
        fadeIn.setDuration(300);
        fadeIn.setFillAfter(true);
        this.startAnimation(fadeIn);

    }

    /**
     * Warning dialog with a localized title and a fixed English body; its confirm button dismisses
     * it with an animation.
     */
    public void showAlert(){
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(DataManager.dm().getInternationalText("id_lecon1_11a"))
                .setContentText("The dictionary is only available in English, Français, Deutsch and Português.")
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; on
     * IOException it prints the trace and returns null.
     */
    public String loadJSONFromAsset(String filename) {
        String json = null;
        try {
            InputStream is = MyApplication.getAppContext().getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    public void search(){
        // Queries shorter than two characters return at once and leave the list as it was.
        if(editText.getText().length()<2){
            Log.i("dicoo", "will return");
            return;
        }else Log.i("dicoo", String.valueOf(editText.getText().length()));
        ((main_activity)context).closeKeyboard();
        Utils utils = new Utils();
        // Direction: mode 0 searches the current language's field, and mode 1 searches "sg" while
        // keeping the current language as the other side. For example, with language "de" and mode
        // 1, from is "de" and to is "sg".
        String from = "lu";
        String to = language;
        if(mode == 1){
            from = language;
            to = "sg";
        }
        // The same rmString normalization is applied to each entry's field below, so both sides of
        // the contains test are prepared alike.
        String query = utils.rmString(editText.getText().toString());
        translations.clear();

        ArrayList<JSONObject> resultArr = new ArrayList<>();
        try {
            // The asset is parsed again on every search. Each element needs a "data" object with a
            // key named by to; a missing key throws JSONException and the search ends in the catch
            // below.
            JSONArray arr = new JSONArray(loadJSONFromAsset("data.json"));
            for(int i = 0; i < arr.length(); i++){
               JSONObject obj  = arr.getJSONObject(i);
               JSONObject dico_obj = obj.getJSONObject("data");
               // A plain substring test, so a query of "ha" keeps every entry whose normalized
               // field contains "ha" anywhere.
               if(utils.rmString(dico_obj.get(to).toString()).contains(query)){
                   dico_obj.put("dist",999);
                   resultArr.add(obj);
               }
            }
            for(int d = 0; d < resultArr.size(); d++){
                // Stays 999 when to is none of the codes below, so such results keep their filter
                // order after the sort.
                Integer dist = 999;
                // shown is written to data.from, which dico_view_explanation reads to choose the
                // translation to show. In "sg" mode it becomes from, the user's language;
                // otherwise it is to itself.
                String shown = to;
                if(to.equals("fr"))dist = distance(resultArr.get(d).getJSONObject("data").get("fr").toString(), query);
                else if(to.equals("de"))dist = distance(resultArr.get(d).getJSONObject("data").get("de").toString(), query);
                else if(to.equals("en"))dist = distance(resultArr.get(d).getJSONObject("data").get("en").toString(), query);
                else if(to.equals("pt"))dist = distance(resultArr.get(d).getJSONObject("data").get("pt").toString(), query);
                else if(to.equals("sg")){
                    dist = distance(resultArr.get(d).getJSONObject("data").get("sg").toString(), query);
                    shown = from;
                }
                // The score goes on the top-level object, which is where sortByDistanceFR reads
                // it.
                resultArr.get(d).put("dist",dist);
                resultArr.get(d).getJSONObject("data").put("from",shown);
            }
            // Sorts ascending by distance, so exact matches (distance 0) come first;
            // Collections.sort is stable, so ties keep their file order.
            Collections.sort(resultArr, new sortByDistanceFR());
            listview.setAdapter(new dico_table_adapter(this.context, resultArr));

        } catch (JSONException e) {
            // A parse failure prints the trace, hides the loading overlay, and leaves the list as
            // it was.
            e.printStackTrace();
            hideView();
        }
    }

    // Levenshtein distance, ignoring anything from " (" onwards, case-insensitive
    public static int distance(String s1, String s2) {
        // Only the text before the first " (" is compared, so "Haus (n)" becomes "haus".
        String s = s1.toLowerCase().split(" \\(")[0];
        String t = s2.toLowerCase().split(" \\(")[0];

        // Single-row dynamic programming: costs[j] holds the distance between the part of s
        // processed so far and the first j characters of t. The starting row 0..t.length() is the
        // cost of building each prefix of t from an empty string.
        int[] costs = new int[t.length() + 1];
        for (int i = 0; i < costs.length; i++)
            costs[i] = i;
        for (int i = 1; i <= s.length(); i++) {
            costs[0] = i;
            // nw carries the diagonal cell, the previous row's costs[j-1], before this row
            // overwrites it.
            int nw = i - 1;
            for (int j = 1; j <= t.length(); j++) {
                // Takes the cheapest of deleting or inserting (neighbour + 1) and substituting
                // (diagonal, +1 only if the characters differ). For example, "kat" against "cat"
                // differs in one character only, so the result is 1.
                int cj = Math.min(1 + Math.min(costs[j], costs[j - 1]), s.charAt(i - 1) == t.charAt(j - 1) ? nw : nw + 1);
                nw = costs[j];
                costs[j] = cj;
            }
        }
        // The last cell is the full distance; an empty s gives t.length().
        return costs[t.length()];
    }

    private void showView(){
        loadingText.setText(DataManager.dm().getInternationalText("id_dico_1"));
        loading_overlay.setVisibility(VISIBLE);
    }

    private void hideView(){
        loading_overlay.setVisibility(INVISIBLE);
    }

    /**
     * Shows the localized error text, empties the list, and hides the overlay after 1500 ms on the
     * current thread's looper.
     */
    private void errorView(){
        loadingText.setText(DataManager.dm().getInternationalText("id_dico_2"));
        translations.clear();
        listview.setAdapter(new dico_table_adapter(this.context, translations));
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                hideView();
            }
        }, 1500);
    }

    /**
     * The selected mode button gets the blue rounded background and the other button's background
     * is cleared with resource 0.
     */
    @Override
    public void onClick(View view) {
        if(view == btnMode1){
            btnMode1.setBackgroundResource(R.drawable.rounded_background_blue);
            btnMode2.setBackgroundResource(0);
            mode = 0;
        }else if(view == btnMode2){
            btnMode2.setBackgroundResource(R.drawable.rounded_background_blue);
            btnMode1.setBackgroundResource(0);
            mode = 1;
        }else if(view == background){
            ((main_activity)context).closeKeyboard();
            // Fades out over 200 ms; setFillAfter keeps the view transparent until the delayed
            // removal below.
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f , 0.0f );
            fadeOut.setDuration(200);
            fadeOut.setFillAfter(true);
            this.startAnimation(fadeOut);

            // Removed from its parent once the 200 ms fade-out has run.
            final ViewGroup parent = (ViewGroup) getParent();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    parent.removeView(dico_view_bis.this);
                }
            }, 200);
        }
    }

    /**
     * Orders results by ascending "dist". The values are non-negative edit distances or 999, so
     * the subtraction cannot overflow; a missing key yields -1.
     */
    class sortByDistanceFR implements Comparator<JSONObject> {
        public int compare(JSONObject a, JSONObject b) {
            int r = -1;
            try {
                 r = (Integer.parseInt(a.get("dist").toString()) - Integer.parseInt(b.get("dist").toString()));
            } catch (JSONException e) {
            }
            return  r;
        }
    }
}
