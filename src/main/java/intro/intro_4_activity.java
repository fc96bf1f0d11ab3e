package intro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.R;

import model.DataManager;

/**
 * Last intro page; only the button label depends on the chosen language.
 */
public class intro_4_activity extends Fragment implements View.OnClickListener {
        Button btn_next;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Créer un ViewGroup
            ViewGroup rootView = (ViewGroup) inflater.inflate(
                    R.layout.intro_4, container, false);

            // load custom font
            Typeface futura = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");

            // Set button
            btn_next=(Button) rootView.findViewById(R.id.btn_next);
            btn_next.setTypeface(futura);

            return rootView;
        }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The isAdded() check keeps this from touching btn_next when the pager reports visibility
        // before onCreateView.
        super.setUserVisibleHint(isVisibleToUser);

        // Make sure that we are currently visible
        if (isVisibleToUser && this.isAdded()) {

            // The label is reloaded on every show so it matches a language picked on the first
            // page.
            Log.i("tag","got visible");

            // Set texte
                btn_next.setText(DataManager.dm().getInternationalText("id_intro_4b"));

        }
    }

        public void action(){
        Log.i("tat","action");
        }

        @Override
        public void onClick(View v) {
        }

}
