/*
 * Full-screen dictionary overlay that looks up words offline in the dicoTranslations list of
 * DataManager. The constructors read the user's language from shared preferences, and setupView
 * inflates the layout, wires the search field and the two direction buttons, and attaches the view
 * to the main activity's layout with a 300 ms fade-in. search keeps the entries whose normalised
 * text contains the normalised query, gives each a Levenshtein distance, sorts them and turns each
 * into a JSON row for dico_table_adapter. The mode field, set by the two buttons, picks the
 * direction of the search, and tapping the background fades the overlay out and removes it.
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

import com.loopj.android.http.AsyncHttpClient;
import cn.pedant.SweetAlert.SweetAlertDialog;

import extensions.Utils;

import java.util.ArrayList;
import java.util.Collections;

import model.DataManager;
import model.DicoTranslation;
import model.Translation;

import org.json.JSONException;
import org.json.JSONObject;

public class dico_view extends RelativeLayout implements View.OnClickListener{



    ImageView btnMode1, btnMode2;

    ImageView background;

    ListView listview;

    TextView loadingText;
    EditText editText;
    RelativeLayout loading_overlay;


    /**
     * 0 searches in language and shows lu beside each hit; 1 searches in lu and shows language.
     */
    Integer mode = 0;

    RelativeLayout superView;

    String language;
    /**
     * Rows for the list; each search clears and refills this same list and hands it to a new
     * adapter.
     */
    private ArrayList<JSONObject> results;

    public Context context;


    public dico_view(Context context) {
        super(context);
        this.results = new ArrayList<>();
        // The saved language code decides both the searched column and which drawables the mode
        // buttons show; fr is used when none is saved.
        this.language = DataManager.dm().sharedGet.getString("language", "fr");

        this.context = context  ;


        // Being clickable, the overlay consumes taps on its empty areas so they do not reach views
        // below; onClick ignores them.
        setOnClickListener(this);
        setupView(context);
    }


    public dico_view(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.results = new ArrayList<>();
        this.language = DataManager.dm().sharedGet.getString("language", "fr");

        this.context = context  ;


        setOnClickListener(this);
        setupView(context);
        // The layout's parent holds the view, so it leaves the main layout again.
        superView.removeView(this);
    }

    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dico_view, this);

        listview = findViewById(R.id.listview);
        listview.setAdapter(new dico_table_adapter(this.context, results));


        loadingText = findViewById(R.id.textLoading);
        editText = findViewById(R.id.editText);


        background = findViewById(R.id.background);


        loading_overlay = findViewById(R.id.loading_overlay);
        loading_overlay.setVisibility(INVISIBLE);

        btnMode1 = findViewById(R.id.btnMode1);
        btnMode2 = findViewById(R.id.btnMode2);


        background.setOnClickListener(this);
        btnMode1.setOnClickListener(this);
        btnMode2.setOnClickListener(this);

        editText.setHint(DataManager.dm().getInternationalText("id_dico_3"));
        loadingText.setText(DataManager.dm().getInternationalText("id_dico_1"));


        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        // Index 2 of getCompoundDrawables is the right-hand drawable, so a touch
                        // released over that end of the field starts a search. If there is no
                        // right drawable, the null access throws, the error is logged and the
                        // touch is passed on.
                        if (event.getRawX() >= (editText.getRight() - editText.getCompoundDrawables()[2].getBounds().width())) {
                            search();
                            return true;
                        }
                    } catch (Exception e) {
                        Log.d("d", e.toString());
                    }
                }
                return false;
            }
        });


        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard's search action also runs search and consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });


        // The dictionary has no column for these four languages, so English is used, and the hint,
        // the loading text and an alert are given in English.
        if (language.equals("ar") || language.equals("es") || language.equals("it") || language.equals("ru"))
        {
            language = "en";
            editText.setHint("Search");
            loadingText.setText("Loading..");
            showAlert();
        }

        // getIdentifier returns 0 when no drawable has the name, for example en_lb for language
        // en, and the button then keeps its image from the layout.
        int imgID = MyApplication.getAppContext().getResources().getIdentifier(language+"_lb", "drawable", MyApplication.getAppContext().getPackageName());

        if(imgID!=0)
            btnMode1.setImageResource(imgID);


        int imgID2 = MyApplication.getAppContext().getResources().getIdentifier("lb_"+language, "drawable", MyApplication.getAppContext().getPackageName());
        Log.d("dfdf", String.valueOf(imgID2));

        if(imgID2!=0)
            btnMode2.setImageResource(imgID2);


        // When the context is not main_activity, the view is added to a fresh layout that is not
        // on screen.
        superView = new RelativeLayout(context);
        if (context instanceof main_activity) {
            superView = ((main_activity) context).findViewById(R.id.mainLayout);
        }
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        superView.addView(this);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        this.startAnimation(alpha);


    }

    public void showAlert() {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(DataManager.dm().getInternationalText("id_lecon1_11a"))
                .setContentText("The dictionary is only available in English, Français, Deutsch and Português.")
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }



    public void search() {

        // Closing the keyboard casts the context to main_activity, so search needs that activity
        // as its context.
        Utils util = new Utils();

        ((main_activity) context).closeKeyboard();


        // Rows from the previous search are dropped before the new ones are built.
        results.clear();


        AsyncHttpClient httpClient = new AsyncHttpClient();


        // lg1 is the language searched and lg2 the one shown: in mode 0 with language de, lg1 is
        // de and lg2 is lu, and mode 1 swaps the two.
        String lg1 = language;
        String lg2 = "lu";
        if(mode==1) {
            lg1 = "lu";
            lg2 = language;
        }

        // Normalised search string.
        String searchString = util.rmString(editText.getText().toString());


        // Entries whose text in the searched language contains the
        // search string; they are sorted by Levenshtein distance below.

        ArrayList<DicoTranslation> approximativeResults = new ArrayList<>();

        // Only the five codes fr, en, de, pt and lu have a branch; for any other lg1 no entry
        // matches and the list ends up empty.
        for (int i = 0; i < DataManager.dm().dicoTranslations.size(); i++) {
            if (lg1.equals("fr")) {
                if (util.rmString(DataManager.dm().dicoTranslations.get(i).fr).contains(searchString)) {
                    approximativeResults.add(DataManager.dm().dicoTranslations.get(i));
                }
            } else if (lg1.equals("en")) {
                if (util.rmString(DataManager.dm().dicoTranslations.get(i).en).contains(searchString)) {
                    approximativeResults.add(DataManager.dm().dicoTranslations.get(i));
                }
            } else if (lg1.equals("de")) {
                if (util.rmString(DataManager.dm().dicoTranslations.get(i).de).contains(searchString)) {
                    approximativeResults.add(DataManager.dm().dicoTranslations.get(i));
                }
            } else if (lg1.equals("pt")) {
                if (util.rmString(DataManager.dm().dicoTranslations.get(i).pt).contains(searchString)) {
                    approximativeResults.add(DataManager.dm().dicoTranslations.get(i));
                }
            } else if (lg1.equals("lu")) {
                if (util.rmString(DataManager.dm().dicoTranslations.get(i).lu).contains(searchString)) {
                    approximativeResults.add(DataManager.dm().dicoTranslations.get(i));
                }
            }
        }


        // Compute the Levenshtein distance of each match.
        for (int j = 0; j < approximativeResults.size(); j++) {

            Integer distance = 999;

            // The distance is measured from the entry's stored text, not its normalised form, to
            // the normalised query; distance lowercases both before comparing.
            if (lg1.equals("fr"))
                distance = distance(approximativeResults.get(j).fr, searchString);
            else if (lg1.equals("de"))
                distance = distance(approximativeResults.get(j).de, searchString);
            else if (lg1.equals("en"))
                distance = distance(approximativeResults.get(j).en, searchString);
            else if (lg1.equals("pt"))
                distance = distance(approximativeResults.get(j).pt, searchString);
            else if (lg1.equals("lu"))
                distance = distance(approximativeResults.get(j).lu, searchString);


            // Add distance info.
            approximativeResults.get(j).dist = distance;

        }



        // The order comes from DicoTranslation's own comparison and is then reversed.
        Collections.sort(approximativeResults);
        Collections.reverse(approximativeResults);


        for (int k = 0; k < approximativeResults.size(); k++) {

            // When lg1 is lu and lg2 is none of fr, de, en or pt, this empty pair stays in place.
            Translation result = new Translation("", "");

            // Translation always takes the lu text first and the other language second, whichever
            // direction the search ran.
            if (lg1.equals("fr"))
                result = new Translation(approximativeResults.get(k).lu, approximativeResults.get(k).fr);
            else if (lg1.equals("de"))
                result = new Translation(approximativeResults.get(k).lu, approximativeResults.get(k).de);
            else if (lg1.equals("en"))
                result = new Translation(approximativeResults.get(k).lu, approximativeResults.get(k).en);
            else if (lg1.equals("pt"))
                result = new Translation(approximativeResults.get(k).lu, approximativeResults.get(k).pt);
            else if (lg1.equals("lu"))
                if (lg2.equals("fr"))
                    result = new Translation(approximativeResults.get(k).lu, approximativeResults.get(k).fr);
                else if (lg2.equals("de"))
                    result = new Translation(approximativeResults.get(k).lu, approximativeResults.get(k).de);
                else if (lg2.equals("en"))
                    result = new Translation(approximativeResults.get(k).lu, approximativeResults.get(k).en);
                else if (lg2.equals("pt"))
                    result = new Translation(approximativeResults.get(k).lu, approximativeResults.get(k).pt);

            // The row as the table adapter reads it: "sg" and the column that "from" names.
            try {
                results.add(new JSONObject().put("data", new JSONObject().put("sg", result.lux).put("from", "other").put("other", result.other)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // A new adapter is built over the refilled list, and then the loading overlay is hidden.
        listview.setAdapter(new dico_table_adapter(context, results));
        hideView();


    }

    /**
     * Calculate the Levenshtein distance between two strings
     *
     * @param x the first string to compare.
     * @param y the second string to compare.
     * @return the Levenshtein distance (0 indicates equality).
     */

    public static int distance(String x, String y) {
        x = x.toLowerCase();
        y = y.toLowerCase();
        // Single-row dynamic programming: costs[j] holds the distance between the first i
        // characters of x and the first j of y, and it starts as row i = 0, where each value
        // equals j.
        int[] costs = new int[y.length() + 1];
        for (int i = 0; i < costs.length; i++)
            costs[i] = i;
        // For an empty x the loop does not run and the result is the length of y; for an empty y
        // the inner loop does not run, and costs[0] ends as the length of x.
        for (int i = 1; i <= x.length(); i++) {
            costs[0] = i;
            // nw keeps the previous row's value for column j-1, the diagonal. Each cell takes the
            // smaller of an insertion or deletion plus 1 and the diagonal plus 0 on a character
            // match or 1 otherwise; for x ab and y b the last cell ends at 1.
            int nw = i - 1;
            for (int j = 1; j <= y.length(); j++) {
                int cj = Math.min(1 + Math.min(costs[j], costs[j - 1]), x.charAt(i - 1) == y.charAt(j - 1) ? nw : nw + 1);
                nw = costs[j];
                costs[j] = cj;
            }
        }
        return costs[y.length()];
    }

    private void showView() {
        loadingText.setText(DataManager.dm().getInternationalText("id_dico_1"));
        loading_overlay.setVisibility(VISIBLE);
    }

    private void hideView() {
        loading_overlay.setVisibility(INVISIBLE);
    }

    /**
     * Shows the error text, empties the list and hides the overlay again after 1.5 seconds.
     */
    private void errorView() {
        loadingText.setText(DataManager.dm().getInternationalText("id_dico_2"));
        results.clear();
        listview.setAdapter(new dico_table_adapter(context, results));

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                hideView();
            }
        }, 1500);

    }


    public void init() {


    }


    @Override
    public void onClick(View v) {

        // Selecting a mode highlights its button, clears the other button's background and sets
        // mode for the next search; the results already shown are not refreshed.
        if (v==btnMode1){
            btnMode1.setBackgroundResource(R.drawable.rounded_background_blue);
            btnMode2.setBackgroundResource(0);
            mode = 0;
        }
        else if (v==btnMode2){
            btnMode2.setBackgroundResource(R.drawable.rounded_background_blue);
            btnMode1.setBackgroundResource(0);
            mode = 1;
        }
        else if(v==background) {
            ((main_activity) context).closeKeyboard();
            AlphaAnimation alpha = new AlphaAnimation(1, 0);
            alpha.setDuration(200);
            alpha.setFillAfter(true);
            this.startAnimation(alpha);
            // The view is removed from its parent once the fade-out has run.
            final ViewGroup parent = (ViewGroup) getParent();
            // The parent is read before the delay, and the runnable removes the view from that
            // same parent once the 200 ms fade has run.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    parent.removeView(dico_view.this);
                }
            }, 200);
        }
    }
}
