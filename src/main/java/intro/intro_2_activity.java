/*
 * The second intro page shows a text and a next-button label in the stored language, and each time
 * the pager shows it, it plays a bundled fox video and the intro0 sound. The labels are set in
 * onCreateView and again on every show, because the user may have changed the language on the
 * first page after this view was built. When the page leaves view, setUserVisibleHint stops the
 * sound, but only while the fragment is attached.
 */
package intro;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import melvevik.julienkessels.com.melvevik.MyApplication;
import melvevik.julienkessels.com.melvevik.R;

import extensions.Utils;

import model.DataManager;
import model.SoundPlayer;

public class intro_2_activity extends Fragment implements View.OnClickListener {
        TextView txt_intro_2;
        Button btn_next;
        Utils utils;
        /**
         * rootView is kept as a field so that setUserVisibleHint can find the video view after
         * onCreateView has returned.
         */
        ViewGroup rootView;

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Créer un ViewGroup
             rootView = (ViewGroup) inflater.inflate(
                    R.layout.intro_2, container, false);

            // load custom font
            Typeface futura = Typeface.createFromAsset(getActivity().getAssets(), "futura.ttf");


        // Set texte
        txt_intro_2 = (TextView) rootView.findViewById(R.id.txt_intro_2);
        btn_next = (Button) rootView.findViewById(R.id.btn_next);
        // Set font
        txt_intro_2.setTypeface(futura);
        btn_next.setTypeface(futura);


            // International string
            txt_intro_2.setText(DataManager.dm().getInternationalText("id_intro_2"));
            btn_next.setText(DataManager.dm().getInternationalText("id_suivant"));

            utils = new Utils();

            return rootView;
        }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
         // Make sure that we are currently visible
        if (isVisibleToUser && this.isAdded()) {

            Log.i("tag", "got visible2");

            // International string
            txt_intro_2.setText(DataManager.dm().getInternationalText("id_intro_2"));
            btn_next.setText(DataManager.dm().getInternationalText("id_suivant"));


            // Video playing
            VideoView videoview = (VideoView) rootView.findViewById(R.id.videoview);
            // Builds an android.resource URI from the package name and the raw resource id, which
            // VideoView opens like any other URI.
            Uri uri = Uri.parse("android.resource://"
                    + MyApplication.getAppContext().getPackageName()
                    + "/" + R.raw.fox);
            videoview.setVideoURI(uri);
            // start() is deferred to the prepared callback, so playback begins only once the file
            // has loaded.
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    videoview.start();
                }
            });

            // Sound playing
            SoundPlayer.player().playSound("intro0");

            }
        else
            if (this.isAdded()) {


                Log.i("tag", "got invisible2");
                // Stops whatever SoundPlayer is playing, including the intro0 sound started when
                // the page was shown.
                SoundPlayer.player().stopSound();
            }
    }

        @Override
        public void onClick(View v) {
        }

}
