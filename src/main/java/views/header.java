/*
 * Builds the app's top bar from R.layout.header, with a back button, a submenu button, a chapter
 * title and a circular progress indicator. While the view is built it reads the shared DataManager
 * state to fill the title, and the host activity's class name decides whether the title or the
 * progress indicator shows. A back tap turns the view's tag, a numeric string, into the screen to
 * open, or hands off to the host's own back handling. A submenu tap cross-fades the menu icon into
 * an exit icon and asks the host to add or remove its submenu, alternating on each tap.
 */
package views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;
import melvevik.julienkessels.com.melvevik.chat_activity;
import melvevik.julienkessels.com.melvevik.credits_activity;
import melvevik.julienkessels.com.melvevik.game_1_activity;
import melvevik.julienkessels.com.melvevik.game_2_activity;
import melvevik.julienkessels.com.melvevik.game_3_activity;
import melvevik.julienkessels.com.melvevik.game_multi_activity;
import melvevik.julienkessels.com.melvevik.game_vocabulary_activity;
import melvevik.julienkessels.com.melvevik.lesson_vocabulary_activity;
import melvevik.julienkessels.com.melvevik.main_activity;
import melvevik.julienkessels.com.melvevik.menu_game_activity;
import melvevik.julienkessels.com.melvevik.menu_lesson_activity;
import melvevik.julienkessels.com.melvevik.menu_profi_activity;
import melvevik.julienkessels.com.melvevik.profi_situation_activity;
import melvevik.julienkessels.com.melvevik.profi_vocabulary_activity;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import extensions.Utils;

import model.DBManager;
import model.DataManager;

import theorie.theorie_pager;

import weltevio.weltevio_pager;

public class header extends RelativeLayout implements View.OnClickListener{

    public ImageView btnBack, btnSubmenu;
    public TextView titleChapter;
    public CircularProgressBar progress;
    View.OnClickListener listener;
    /**
     * Loaded through the application context as a field initializer, so it is ready when the
     * constructor calls setupView; each header instance loads the font asset again.
     */
    Typeface font = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), "futura.ttf");
    Utils utils;
    /**
     * True while the host's submenu is open; it starts false, matching the menu icon on layer 0 of
     * td, and onClick flips it after every submenu tap.
     */
    boolean isShown = false;
    TransitionDrawable td;

    public header(Context context) {
        super(context);
        // Kept for onClick, which casts it to the host activity types; setupView gets it as a
        // parameter instead.
        this.context = context;
        // Clicks on the whole layout also arrive here, but they match neither button, so onClick
        // ignores them.
        setOnClickListener(this);
        setupView(context);
    }

    public header(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
        setupView(context);
    }

    private Context context;

    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.header, this);
        btnBack = (ImageView) findViewById(R.id.btnBack);
        btnSubmenu = (ImageView) findViewById(R.id.btnSubmenu);
        titleChapter = (TextView) findViewById(R.id.titleChapter);
        progress = (CircularProgressBar) findViewById(R.id.progress);
        btnBack.setOnClickListener(this);
        btnSubmenu.setOnClickListener(this);
        progress.setVisibility(View.INVISIBLE);
        // Mode 0 shows the selected lesson's sub-name and any other mode its main name; both are
        // arrays indexed by getInternationalInt, and the lesson is taken from currentData at index
        // selection, which must be in range.
        if (DataManager.dm().mode == 0) {
            titleChapter.setText(DataManager.dm().currentData.get(DataManager.dm().selection).lessonSubName[DataManager.dm().getInternationalInt()]);
        } else {
            titleChapter.setText(DataManager.dm().currentData.get(DataManager.dm().selection).lessonName[DataManager.dm().getInternationalInt()]);
        }
        // The first contains match on the host's simple class name wins; for example,
        // game_vocabulary_activity holds none of game_1, game_2 or game_3, so it reaches the vocab
        // branch and its title is replaced by the id_vocabulaire text.
        if (context.getClass().getSimpleName().contains("game_1")) {
            titleChapter.setVisibility(INVISIBLE);
            progress.setVisibility(View.VISIBLE);
        } else if (context.getClass().getSimpleName().contains("game_2")) {
            titleChapter.setVisibility(INVISIBLE);
            progress.setVisibility(View.VISIBLE);
        } else if (context.getClass().getSimpleName().contains("game_3")) {
            titleChapter.setVisibility(INVISIBLE);
            progress.setVisibility(View.VISIBLE);
        }else if (context.getClass().getSimpleName().contains("vocab")) {
            titleChapter.setText(DataManager.dm().getInternationalText("id_vocabulaire"));
        }else if (context.getClass().getSimpleName().contains("settings")) {
            titleChapter.setText(DataManager.dm().getInternationalText("id_reglages"));
        }

        Drawable[] layers = new Drawable[2];
        layers[0] = MyApplication.getAppContext().getResources().getDrawable(R.drawable.icon_menu_black);
        layers[1] = MyApplication.getAppContext().getResources().getDrawable(R.drawable.icon_exit);
        td = new TransitionDrawable(layers);
        btnSubmenu.setImageDrawable(td);
        // With cross-fade on, the menu icon fades out while the exit icon fades in, rather than
        // the exit icon being drawn over a menu icon that stays visible.
        td.setCrossFadeEnabled(true);

        titleChapter.setTypeface(font);
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            Intent intent = null;
            // Both shared values are set on every back tap before the switch, including tags 7 and
            // 8, which return without starting an activity.
            DBManager.dbm().context = null;
            DataManager.dm().shouldPlay = true;
            // The tag must be a String holding an integer, because it is cast and then parsed.
            Log.i("headerr", (String) getTag());
            // Tags 1 and 4 open main_activity, while 5 and 9 open fixed menus. For example, tag
            // "2" in mode 2 opens menu_profi_activity and resets profiConversationPageIndex to 0,
            // while tag "2" in any other mode opens menu_lesson_activity.
            switch (Integer.parseInt((String) getTag())) {
                case 1:
                    intent = new Intent(context, main_activity.class);
                    break;
                case 2:
                    if (DataManager.dm().mode == 2) {
                        intent = new Intent(context, menu_profi_activity.class);
                        DataManager.dm().profiConversationPageIndex = 0;
                        break;
                    }
                    intent = new Intent(context, menu_lesson_activity.class);
                    break;
                case 3:
                    // Tag 3 also goes to the profi menu in mode 2, but unlike tag 2 it leaves
                    // profiConversationPageIndex unchanged.
                    if (DataManager.dm().mode ==2){
                        intent = new Intent(context, menu_profi_activity.class);
                        break;
                    }

                    intent = new Intent(context, menu_game_activity.class);
                    break;
                case 4:
                    intent = new Intent(context, main_activity.class);
                    break;
                case 5:
                    intent = new Intent(context, menu_lesson_activity.class);
                    ((theorie_pager) context).stopTimers();
                    break;
                case 7:
                    ((chat_activity) context).onBackPressed();
                    return;
                case 9:
                    intent = new Intent(context, menu_profi_activity.class);
                    break;
                case 8:
                    ((credits_activity) context).onBackPressed();
                    return;
                default:
                    break;
            }
            // The target starts in a new task; nothing here finishes the current activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (v == btnSubmenu) {
            // Each host class supplies its own addSubmenu and removeSubmenu.
            if (!isShown) {
                // Fades from the menu icon to the exit icon over 300 ms, then asks the matching
                // host to show its submenu.
                td.startTransition(300);
                // The first instanceof match wins; a host of none of these types still gets the
                // icon change and the isShown flip, but no submenu call.
                if (context instanceof game_1_activity) {
                    ((game_1_activity) context).addSubmenu();
                } else if (context instanceof game_2_activity) {
                    ((game_2_activity) context).addSubmenu();
                } else if (context instanceof game_3_activity) {
                    ((game_3_activity) context).addSubmenu();
                } else if (context instanceof theorie_pager) {
                    ((theorie_pager) context).addSubmenu();
                } else if (context instanceof weltevio_pager) {
                    ((weltevio_pager) context).addSubmenu();
                } else if (context instanceof menu_lesson_activity) {
                    ((menu_lesson_activity) context).addSubmenu();
                } else if (context instanceof menu_game_activity) {
                    ((menu_game_activity) context).addSubmenu();
                } else if (context instanceof menu_profi_activity) {
                    ((menu_profi_activity) context).addSubmenu();
                }else if (context instanceof game_vocabulary_activity) {
                    ((game_vocabulary_activity) context).addSubmenu();
                }else if (context instanceof lesson_vocabulary_activity) {
                    ((lesson_vocabulary_activity) context).addSubmenu();
                }else if (context instanceof game_multi_activity) {
                    ((game_multi_activity) context).addSubmenu();
                }else if (context instanceof profi_vocabulary_activity) {
                    ((profi_vocabulary_activity) context).addSubmenu();
                }else if (context instanceof profi_situation_activity) {
                    ((profi_situation_activity) context).addSubmenu();
                }
            } else {
                td.reverseTransition(300);
                if (context instanceof game_1_activity) {
                    ((game_1_activity) context).removeSubmenu();
                } else if (context instanceof game_2_activity) {
                    ((game_2_activity) context).removeSubmenu();
                } else if (context instanceof game_3_activity) {
                    ((game_3_activity) context).removeSubmenu();
                } else if (context instanceof theorie_pager) {
                    ((theorie_pager) context).removeSubmenu();
                } else if (context instanceof weltevio_pager) {
                    ((weltevio_pager) context).removeSubmenu();
                } else if (context instanceof menu_lesson_activity) {
                    ((menu_lesson_activity) context).removeSubmenu();
                } else if (context instanceof menu_game_activity) {
                    ((menu_game_activity) context).removeSubmenu();
                } else if (context instanceof menu_profi_activity) {
                    ((menu_profi_activity) context).removeSubmenu();
                }else if (context instanceof game_vocabulary_activity) {
                    ((game_vocabulary_activity) context).removeSubmenu();
                }else if (context instanceof lesson_vocabulary_activity) {
                    ((lesson_vocabulary_activity) context).removeSubmenu();
                }else if (context instanceof game_multi_activity) {
                    ((game_multi_activity) context).removeSubmenu();
                }else if (context instanceof profi_vocabulary_activity) {
                    ((profi_vocabulary_activity) context).removeSubmenu();
                }else if (context instanceof profi_situation_activity) {
                    ((profi_situation_activity) context).removeSubmenu();
                }
            }
            // Flipped after both branches, so the icon direction, isShown and the add or remove
            // calls keep alternating together.
            isShown = !isShown;
        }
    }

}
