/*
 * Runs a ten-round picking game on a pager slide hosted by weltevio_pager. Each round shows the
 * picture for one randomly drawn index and three buttons. Each button label joins the same stem
 * from numbers to one of the endings "ten", "sten" or "ste". The first round starts one second
 * after the fragment becomes visible while the pager's currentSlide is 2, and each correct pick
 * schedules the next round one second later. Wrong picks are counted on the host and leave the
 * round open, while a correct pick in round ten calls the host's next() instead.
 */
package theorie.lesson_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import java.util.ArrayList;
import java.util.Random;

import weltevio.weltevio_pager;

public class lesson2_ex_2_activity extends Fragment implements View.OnClickListener{
    Context context;
    final String TAG = "bla";
    Button btn1, btn2, btn3;
    TextView text;
    Utils utils;
    RelativeLayout mainLayout, topLayout, bottomLayout;
    ImageView img;
    /**
     * Rounds started since the last setupView; onClick compares it with maxGames to decide when
     * the exercise ends.
     */
    int gamesCount = 0;
    int maxGames = 10;

    /**
     * image and numbers both hold 30 entries, and the same index selects the picture name and the
     * button stem for a round.
     */
    private String[] image = {"eent",   "zwee",  "drai",     "véier",    "fënnef",    "sechs",     "siwen",    "aacht",     "néng",     "zéng",  "eelef", "zwielef", "dräizéng", "véierzéng", "fofzéng", "siechzéng", "siwwenzéng", "uechzéng", "nonzéng", "zwanzeg",  "eenanzwanzeg", "zweeanzwanzeg", "dräianzwanzeg", "véieranzwanzeg", "fënnefanzwanzeg", "sechsanzwanzeg", "siwenanzwanzeg", "aachtanzwanzeg", "nénganzwanzeg", "drësseg"};
    private String[] numbers =    {"éisch",  "zwee",  "drët",     "véier",    "fënnef",    "sechs",     "siwen",    "aach",     "néng",     "zéng",  "eelef", "zwielef", "dräizéng", "véierzéng", "fofzéng", "siechzéng", "siwwenzéng", "uechzéng", "nonzéng", "zwanzeg",  "eenanzwanzeg", "zweeanzwanzeg", "dräianzwanzeg", "véieranzwanzeg", "fënnefanzwanzeg", "sechsanzwanzeg", "siwenanzwanzeg", "aachtanzwanzeg", "nénganzwanzeg", "drësseg"};
    /**
     * A pick is correct only when the tapped button's label equals one of these spellings, so the
     * position of the right answer among the three buttons changes from index to index.
     */
    private String[] correctArray = {"éischten",  "zweeten",  "drëtten",     "véierten",    "fënneften",    "sechsten",     "siwenten",    "aachten",     "néngten",     "zéngten",  "eeleften", "zwieleften", "dräizéngten", "véierzéngten", "fofzéngten", "siechzéngten", "siwwenzéngten", "uechzéngten", "nonzéngten", "zwanzegsten",  "eenanzwanzegsten", "zweeanzwanzegsten", "dräianzwanzegsten", "véieranzwanzegsten", "fënnefanzwanzegsten", "sechsanzwanzegsten", "siwenanzwanzegsten", "aachtanzwanzegsten", "nénganzwanzegsten", "drëssegsten", "test"};

    /**
     * Indices already drawn; setupView does not clear it, so an index is drawn at most once for
     * the lifetime of this fragment instance.
     */
    private ArrayList<Integer> used = new ArrayList<Integer>();
    /**
     * Built in onCreateView; if the view is created again the entries are appended again, which
     * leaves the contains check in onClick unchanged.
     */
    private ArrayList<String> corr = new ArrayList<String>();

    public lesson2_ex_2_activity() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson2_ex_2_activity, container, false);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");
        utils = new Utils();

        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.topLayout);
        img = (ImageView) rootView.findViewById(R.id.image);

        btn1 = (Button) rootView.findViewById(R.id.btn1);
        btn2 = (Button) rootView.findViewById(R.id.btn2);
        btn3 = (Button) rootView.findViewById(R.id.btn3);

        text = (TextView) rootView.findViewById(R.id.text);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        // The buttons stay hidden until newGame gives them labels, so nothing can be tapped before
        // the first round.
        btn1.setVisibility(View.INVISIBLE);
        btn2.setVisibility(View.INVISIBLE);
        btn3.setVisibility(View.INVISIBLE);

        // the last entry of correctArray is left out
        for(int i = 0; i < correctArray.length - 1; i++) {
            corr.add(correctArray[i]);
        }

        return rootView;
    }

    void setupView() {
        // Resetting here means the tenth correct answer after this call ends the exercise; the
        // first round appears one second after the slide becomes visible.
        gamesCount = 0;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                newGame();
            }
        }, 1000);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps getActivity() from being null, and the cast requires the host activity to
        // be a weltevio_pager.
        if (isVisibleToUser && isAdded()) {
            if(((weltevio_pager)getActivity()).currentSlide == 2) {
                setupView();
            }
        }
    }

    private void newGame(){
        // Counted before the round is shown, so during round ten gamesCount already equals
        // maxGames when onClick checks it.
        gamesCount++;
        boolean goodOne = false;
        int rand = 0;
        Random random = new Random();

        // The loop redraws until it gets an index not yet in used and then records that index.
        while(!goodOne) {
            rand = random.nextInt(image.length);

            if(!used.contains(rand)) {
                used.add(rand);
                goodOne = true;
            }
        }

        // Example: index 0 gives "éischten", "éischsten" and "éischste", and only btn1's label is
        // in corr; index 19 gives "zwanzegten", "zwanzegsten" and "zwanzegste", and only btn2
        // matches.
        btn1.setText(numbers[rand] + "ten");
        btn2.setText(numbers[rand] + "sten");
        btn3.setText(numbers[rand] + "ste");

        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn3.setVisibility(View.VISIBLE);

        // getIdentifier returns 0 when no drawable has the name that utils.rmString produces; in
        // that case the check below keeps the previous picture.
        int imgID = MyApplication.getAppContext().getResources().getIdentifier(utils.rmString(image[rand]), "drawable", MyApplication.getAppContext().getPackageName());

        if(imgID != 0) {
            img.setImageResource(imgID);
        }
    }

    /**
     * Every tap blocks touches on the whole host window for 800 ms before the label is judged, so
     * further taps during the feedback are ignored.
     */
    @Override
    public void onClick(View v) {
        ((weltevio_pager)getActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The flag is cleared by this posted runnable and not by either outcome branch, so touch
        // input returns after 800 ms whatever the result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((weltevio_pager)getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 800);

        // A match is a correct pick; otherwise the host's failuresCount grows and the buttons stay
        // visible, so the same round can be tried again.
        if(corr.contains(((TextView) v).getText())) {

            // Example: after setupView and ten calls to newGame, gamesCount is 10, so a correct
            // pick ends the exercise here instead of hiding the buttons.
            if(gamesCount == maxGames) {
                ((weltevio_pager)getActivity()).next();
            } else {
                // The buttons are hidden until the next round fills them, so a round is answered
                // once.
                btn1.setVisibility(View.INVISIBLE);
                btn2.setVisibility(View.INVISIBLE);
                btn3.setVisibility(View.INVISIBLE);
                ((weltevio_pager)getActivity()).showSuccess();
                // The next round is drawn one second after the success feedback starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newGame();
                    }
                }, 1000);
            }

        } else {
            ((weltevio_pager)getActivity()).failuresCount++;
            ((weltevio_pager)getActivity()).showError();
        }
    }
}
