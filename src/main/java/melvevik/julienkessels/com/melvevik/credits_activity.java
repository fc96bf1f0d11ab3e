/*
 * Shows the credits screen: the shared header, titled Credits with its submenu button hidden,
 * above a list whose rows come from credits_table_adapter. onClick is part of the interface but
 * does nothing.
 */
package melvevik.julienkessels.com.melvevik;

import adapters.credits_table_adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import views.header;

public class credits_activity extends AppCompatActivity implements View.OnClickListener {

    header actualHeader;
    ListView listview;

    @Override
    protected void onCreate(Bundle savedState){
        super.onCreate(savedState);
        setupView();


    }

    private void setupView(){
        setContentView(R.layout.credits_activity);

        listview = (ListView) findViewById(R.id.listview);

        actualHeader = (header) findViewById(R.id.actualHeader);
        actualHeader.btnSubmenu.setVisibility(View.INVISIBLE);
        actualHeader.titleChapter.setText("Credits");

        // The adapter is built with this activity as its context.
        listview.setAdapter(new credits_table_adapter(this));




    }
    @Override
    public void onClick(View view) {

    }
}
