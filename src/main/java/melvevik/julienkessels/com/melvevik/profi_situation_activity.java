/*
 * Lists the situations of the current profi unit. setupView inflates the layout, finds the list,
 * header and top layout, and gives the list a situation_table_adapter built with this activity.
 * addSubmenu slides a sub_horizontal bar over topLayout at 70 percent of the header height, and
 * removeSubmenu needs addSubmenu to have run first.
 */
package melvevik.julienkessels.com.melvevik;

import adapters.situation_table_adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import extensions.Utils;

import views.header;
import views.sub_horizontal;

public class profi_situation_activity extends AppCompatActivity implements View.OnClickListener{
    private static String TAG = "lesson_vocabulary_activity";

    header actualHeader;
    sub_horizontal submenu;
    RelativeLayout mainLayout;
    RelativeLayout topLayout;

    ListView listview;

    public int currentSel = 0;

    Utils util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    private void setupView(){
        setContentView(R.layout.profi_situation_activity);

        listview = (ListView) findViewById(R.id.listview);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        actualHeader =  findViewById(R.id.actualHeader);


        util = new Utils();

        // The adapter is handed this activity and is created once per onCreate.
        situation_table_adapter table = new situation_table_adapter(this );

        listview.setAdapter(table);
    }


    public void addSubmenu(){
        submenu = new sub_horizontal(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,Math.round(actualHeader.getHeight() * 0.7f));
        params.addRule(RelativeLayout.ALIGN_TOP, topLayout.getId());
        topLayout.addView(submenu,params);

        // Set 200 px higher, then animated back to its first position over 400 ms.
        submenu.setY(submenu.getY()-200);
        submenu.animate().y(submenu.getY()+200).setDuration(400);
    }

    public void removeSubmenu(){
        submenu.remove();
    }

    @Override
    public void onClick(View view) {

    }
}
