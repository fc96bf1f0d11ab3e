/*
 * The third intro page fills its text and next-button label only when the pager reports the page
 * visible, reading the stored language at that moment, and leaving the page stops any SoundPlayer
 * sound. onCreateView only inflates the layout and binds the two views and sets no font or text,
 * so until the first visible call the views show whatever the layout holds.
 */
package intro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;
import model.SoundPlayer;

public class intro_3_activity extends Fragment implements View.OnClickListener {
    TextView txt_intro_3;
    Button btn_next;
    Utils utils;
    ViewGroup rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Créer un ViewGroup
        rootView = (ViewGroup) inflater.inflate(
                R.layout.intro_3, container, false);

        // load custom font
        Typeface futura = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");



        txt_intro_3 = (TextView) rootView.findViewById(R.id.txt_intro_3);
        btn_next = (Button) rootView.findViewById(R.id.btn_next);


        utils = new Utils();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The isAdded() checks keep both branches from running while the fragment is not attached,
        // when txt_intro_3 and btn_next may still be null.
        super.setUserVisibleHint(isVisibleToUser);

        // Make sure that we are currently visible
        if (isVisibleToUser && this.isAdded()) {

            Log.i("tag", "got visible2");

            // International string
            txt_intro_3.setText(DataManager.dm().getInternationalText("id_intro_3a"));
            btn_next.setText(DataManager.dm().getInternationalText("id_suivant"));

        }
        else
        if (this.isAdded()) {

            Log.i("tag", "got invisible2");
            SoundPlayer.player().stopSound();
        }

    }

    @Override
    public void onClick(View v) {

    }

    public void action() {
        Log.i("tat", "action3");
    }
}
