/*
 * Lazily created singleton holding three MediaPlayers: mp for playVocab clips, mpLecon for
 * playSound clips and mpConv for a conversation track. Clip names come from text through rmString,
 * and conversation names from DataManager's mode, selection and page index. Resource names are
 * resolved to raw resources at call time. The isSoundOn flag gates only playVocab and playSound.
 * oldPercentage is shared by the conversation progress methods.
 */
package model;

import android.content.res.Resources;
import android.media.MediaPlayer;

import melvevik.julienkessels.com.melvevik.MyApplication;

public class SoundPlayer {

    private static SoundPlayer instance;
    public boolean isSoundOn=true;
    /**
     * Last computed or requested conversation progress in percent, returned by getConvProgress
     * while the track is not playing.
     */
    private float oldPercentage=0;
    private MediaPlayer mp=null;
    private MediaPlayer mpLecon=null;
    private MediaPlayer mpConv=null;

    protected SoundPlayer()
    {
        mp = new MediaPlayer();
        mpLecon = new MediaPlayer();
        mpConv = new MediaPlayer();

    }

    /**
     * Builds a raw resource name: lowercases first, so capital accents fold too, then drops
     * punctuation and "$verb$" and turns spaces and hyphens into underscores, e.g. "Gudde Moien!"
     * becomes "gudde_moien".
     */
    public String rmString(String s){
        return s.toLowerCase().replace(",","").replace("ç","c").replace("$verb$","").replace("û","u").replace("!","").replace("?","").replace(" ","_").replace("ê","e").replace("é","e").replace("è","e").replace("ë","e").replace("ä","a").replace("-","_").replace("ü","u").replace("ö","o").replace("'","");
    }
    /**
     * Case-sensitive; only the first matching article kind is removed, and every occurrence of it,
     * e.g. "De Bam" becomes "Bam".
     */
    public String rmArticle(String s){
        if(s.contains("De ")){
            return s.replace("De ","");
        }else if(s.contains("Den ")){
            return s.replace("Den ","");
        }else if(s.contains("D' ")){
            return s.replace("D' ","");
        }else return s;
    }

    public static SoundPlayer player()
    {
        if(instance== null)
        {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void playVocab(String name){
        if(player().isSoundOn ==false) return;
        String str=rmString(name);


        Resources res = MyApplication.getAppContext().getResources();
        // getIdentifier yields 0 when no raw resource has that name, so unknown words play
        // nothing.
        int resId = res.getIdentifier(str, "raw", MyApplication.getAppContext().getPackageName());
        if (resId != 0){
            try {
                // Releasing the previous player first stops any clip still playing on this channel
                // before the new one starts.
                mp.release();
                mp = MediaPlayer.create(MyApplication.getAppContext(), resId);
                mp.start();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }


    }

    public void playSound(String name){
        if(player().isSoundOn ==false) return;

        String str=rmString(name);


        Resources res = MyApplication.getAppContext().getResources();
        int resId = res.getIdentifier(str, "raw", MyApplication.getAppContext().getPackageName());
        if (resId != 0){
            try {
                // Same release-then-create sequence as playVocab, but on the separate mpLecon
                // channel, so a vocabulary clip and a lesson sound can overlap.
                mpLecon.release();
                mpLecon = MediaPlayer.create(MyApplication.getAppContext(), resId);
                mpLecon.start();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each player is released only while it is playing; mpConv alone is set to null afterwards.
     */
    public void stopSound(){
        if(mpLecon !=null){
            try {
                if(mpLecon.isPlaying() == true){
                    mpLecon.release();
                }
            } catch (final Exception e) {
                    e.printStackTrace();
            }

        }
        if(mpConv !=null){
            try {
                if(mpConv.isPlaying() == true) {
                    mpConv.release();
                    mpConv = null;
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        if(mp !=null){
            try {
                if (mp.isPlaying() == true) {
                    mp.release();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void startConv(){
        if(mpConv !=null){
            mpConv.release();
        }
        String trackName;
        // Mode 2 names a per-page track, e.g. selection 0 and page index 1 give
        // "p1_conversation_2"; other modes give "l1_conversation".
        if(DataManager.dm().mode==2){
            trackName ="p"+Integer.toString(DataManager.dm().selection+1)+"_conversation_"+Integer.toString(DataManager.dm().profiConversationPageIndex+1);
        }else{
            trackName ="l"+Integer.toString(DataManager.dm().selection+1)+"_conversation";
        }

        Resources res = MyApplication.getAppContext().getResources();
        int resId = res.getIdentifier(trackName, "raw", MyApplication.getAppContext().getPackageName());
        if (resId != 0){
            mpConv = MediaPlayer.create(MyApplication.getAppContext(), resId);
            try {
                if(mpConv.isPlaying() == true){
                    mpConv.release();
                    mpConv = MediaPlayer.create(MyApplication.getAppContext(), resId);
                }
                mpConv.start();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Toggles between pause and resume without changing the cached progress.
     */
    public void play_pause_Conv(){
        if (mpConv!=null) {
            try {
                    if (mpConv.isPlaying() == true) {
                        mpConv.pause();
                    } else {
                        mpConv.start();
                    }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getConvProgress(){
        float percent = 0;
        if(mpConv ==null) return (int) percent;
        try {
            if(mpConv.isPlaying()== true){
                // Example: position 30000 ms of a 120000 ms track gives 25.
                percent = 100f * ((float)mpConv.getCurrentPosition() / (float)mpConv.getDuration());
                oldPercentage=percent;
            }else{
                return (int)oldPercentage;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return (int)percent;
    }

    /**
     * Pauses and rewinds to the start, zeroing the cached progress so the next paused query
     * returns 0.
     */
    public void resetConv(){
        if(mpConv !=null) {
            try {
                mpConv.pause();
                oldPercentage = 0;
                mpConv.seekTo(0);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears only the cached progress; the player itself keeps its state.
     */
    public void stopConv(){
        oldPercentage =0;
    }


    public void setNewProgress(int progress){
        if(mpConv !=null) {
            float percent = (float) progress;
            try {
                // Converts percent to milliseconds, e.g. 50 on a 120000 ms track seeks to 60000.
                mpConv.seekTo((int)((percent / 100f) * mpConv.getDuration())) ;
                oldPercentage = percent;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
