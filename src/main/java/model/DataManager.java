/*
 * Loads the app's course content once and keeps it in memory as a single shared instance. parse()
 * reads four JSON assets into the lesson, game and profi lists and a per-language text table, and
 * adds a stored RatingScore row for each item in the Realm database. Screens choose a list with
 * setMode and an item with selection, and the getters read currentData at that index. The saved UI
 * language comes from SharedPreferences and maps to a slot from 0 to 7 in every translation array.
 * setScore turns an answer time into a points string and keeps the best value for each round in
 * Realm.
 */
package model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import melvevik.julienkessels.com.melvevik.MyApplication;

import extensions.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager {

    /**
     * The preferences handle and the international map are set up before parse() runs, because
     * parse() fills the map. parse() then sets currentData to lessons, which matches the initial
     * mode 0.
     */
    protected DataManager(){
        Context context = MyApplication.getAppContext();
        // One private preferences file backs both the reading handle and its editor; the language
        // getters read its "language" key.
        this.sharedGet = context.getSharedPreferences("MelvevikPreferences", Context.MODE_PRIVATE);
        this.sharedPut = sharedGet.edit();

        this.mode = 0;
        this.selection = 0;
        this.profiConversationPageIndex = 0;
        this.questionPageIndex = 0;

        this.shouldPlay = true;
        this.international = new HashMap<>();

        // Runs last because it fills international and the three content lists that the fields
        // above support.
        parse();
    }
    private static DataManager instance;
    /**
     * Creates the instance lazily on the first call, so that call does all the asset parsing and
     * Realm seeding. Later calls return the same object with its shared state.
     */
    public static DataManager dm(){
        if(instance == null) instance = new DataManager();
        return instance;
    }

    /**
     * The list the getters read. setMode sets it to lessons, games, profis or an empty list, and
     * it starts as lessons.
     */
    public ArrayList<Lesson> currentData;
    public ArrayList<Lesson> lessons;
    public ArrayList<Lesson> games;
    public ArrayList<Lesson> profis;
    public ArrayList<DicoTranslation> dicoTranslations;

    public Integer mode;
    /**
     * Mode 0 selects lessons, 1 selects games and 2 selects profis. Any other number gives a fresh
     * empty list.
     */
    public void setMode(Integer mode){
        this.mode = mode;
        if(this.mode == 0) this.currentData = lessons;
        else if(this.mode == 1) this.currentData = games;
        else if(this.mode == 2) this.currentData = profis;
        else this.currentData = new ArrayList<Lesson>();
    }
    /**
     * Zero-based index into currentData. setScore maps it to the one-based stored id, so selection
     * 0 is id 1.
     */
    public Integer selection;
    public Integer profiConversationPageIndex;
    public Integer questionPageIndex;
    public SharedPreferences sharedGet;
    public SharedPreferences.Editor sharedPut;
    public Boolean shouldPlay;
    /**
     * Maps each id from international.json to eight strings in the fixed slot order fr, de, en,
     * pt, it, es, ar, ru.
     */
    private Map<String,String[]> international;

    private void parse() {

        // Schema version 12 with MyMigration. Registering this as the default configuration lets
        // setScore open Realm later with getDefaultInstance, so parse() must run before any score
        // is saved.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(12)
                .migration(new MyMigration())
                .build();
        Realm.setDefaultConfiguration(config);
        Realm realm = Realm.getDefaultInstance();
        Log.d("", "path: " + realm.getPath());

        // Each of the three row sets is queried once, before its loop. Lessons are rows flagged
        // isLesson, games are rows with both flags false and profis are rows flagged isProfi, each
        // sorted by id.
        RealmResults<RatingScore> resultsLes = realm.where(RatingScore.class).findAll().where()
                .equalTo("isLesson", true).findAll()
                .sort("id");

        RealmResults<RatingScore> resultsGamLes = realm.where(RatingScore.class).findAll().where()
                .equalTo("isLesson", false)
                .and().equalTo("isProfi", false).findAll()
                .sort("id");

        RealmResults<RatingScore> resultsProLes = realm.where(RatingScore.class).findAll().where()
                .equalTo("isProfi", true).findAll()
                .sort("id");

        // Each asset has its own try block, so a JSONException in one file stops only that
        // section. Its list is assigned before parsing, so after a failure it is empty or partly
        // filled rather than null.
        try {

            lessons = new ArrayList<>();

            JSONObject obj = new JSONObject(loadJSONFromAsset("theorie100.json"));
            JSONArray jArr = obj.getJSONArray("lessons");

            for (int i = 0; i < jArr.length(); i++) {

                // Slots follow the same language order as international, so getInternationalInt
                // gives the index to read.
                String[] subNames = new String[8];

                JSONObject objLesson = jArr.getJSONObject(i);
                String lessonId = objLesson.getString("lessonId");

                JSONObject subNameObj = objLesson.getJSONObject("lessonSubName");
                subNames[0] = subNameObj.getString("fr");
                subNames[1] = subNameObj.getString("de");
                subNames[2] = subNameObj.getString("en");
                subNames[3] = subNameObj.getString("pt");
                subNames[4] = subNameObj.getString("it");
                subNames[5] = subNameObj.getString("es");
                subNames[6] = subNameObj.getString("ar");
                subNames[7] = subNameObj.getString("ru");

                ArrayList<Vocabulary> voc = new ArrayList<>();
                JSONArray vocArr = objLesson.getJSONArray("lessonVocabulary");
                for (int j = 0; j < vocArr.length(); j++) {

                    String[] transl = new String[8];

                    JSONObject vocObj = vocArr.getJSONObject(j);
                    String lu = vocObj.getString("lu");
                    String genre = vocObj.getString("genre");
                    String vocIma = vocObj.getString("vocImage");
                    String vocSound = vocObj.getString("vocSound");

                    transl[0] = vocObj.getString("fr");
                    transl[1] = vocObj.getString("de");
                    transl[2] = vocObj.getString("en");
                    transl[3] = vocObj.getString("pt");
                    transl[4] = vocObj.getString("it");
                    transl[5] = vocObj.getString("es");
                    transl[6] = vocObj.getString("ar");
                    transl[7] = vocObj.getString("ru");
                    voc.add(new Vocabulary(lu, genre, vocSound, vocIma, transl, null));
                }
                // Theory lessons get no name array and no situations; only the subnames carry the
                // eight translations.
                lessons.add(new Lesson(true, false, lessonId, null, subNames, voc, null));

                // Create a stored score entry for lessons that don't have one yet
                if(resultsLes.size() < Integer.parseInt(lessonId)) {
                    // The check compares the number of stored lesson rows with the numeric id, so
                    // it assumes ids run 1, 2, 3 in order. With three rows stored, id "4" gives 3
                    // < 4 and adds row 4, while ids 1 to 3 add nothing. A non-numeric id throws
                    // NumberFormatException, which the JSONException handler does not catch.
                    RatingScore ratingScore = new RatingScore();
                    ratingScore.id = Integer.parseInt(lessonId);
                    ratingScore.isLesson = true;
                    // Each new row is written in its own transaction, and the returned managed
                    // copy is not used again.
                    realm.beginTransaction();
                    RatingScore rateScore = realm.copyToRealm(ratingScore);
                    realm.commitTransaction();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            games = new ArrayList<>();

            JSONObject obj = new JSONObject(loadJSONFromAsset("exercices100.json"));
            JSONArray jArr = obj.getJSONArray("lessons");

            for (int i = 0; i < jArr.length(); i++) {

                String[] translations = new String[8];
                // Game items carry one untranslated subname and an eight-slot translated name.
                String[] subNames = new String[1];

                JSONObject objLesson = jArr.getJSONObject(i);
                String lessonId = objLesson.getString("lessonId");

                subNames[0] = objLesson.getString("lessonSubName");

                JSONObject namesObj = objLesson.getJSONObject("lessonName");
                translations[0] = namesObj.getString("fr");
                translations[1] = namesObj.getString("de");
                translations[2] = namesObj.getString("en");
                translations[3] = namesObj.getString("pt");
                translations[4] = namesObj.getString("it");
                translations[5] = namesObj.getString("es");
                translations[6] = namesObj.getString("ar");
                translations[7] = namesObj.getString("ru");

                ArrayList<Vocabulary> voc = new ArrayList<>();
                JSONArray vocArr = objLesson.getJSONArray("lessonVocabulary");
                for (int j = 0; j < vocArr.length(); j++) {

                    String[] transl = new String[8];
                    JSONObject vocObj = vocArr.getJSONObject(j);
                    String lu = vocObj.getString("lu");
                    String genre = vocObj.getString("genre");
                    String vocIma = vocObj.getString("vocImage");
                    String vocSound = vocObj.getString("vocSound");

                    transl[0] = vocObj.getString("fr");
                    transl[1] = vocObj.getString("de");
                    transl[2] = vocObj.getString("en");
                    transl[3] = vocObj.getString("pt");
                    transl[4] = vocObj.getString("it");
                    transl[5] = vocObj.getString("es");
                    transl[6] = vocObj.getString("ar");
                    transl[7] = vocObj.getString("ru");
                    voc.add(new Vocabulary(lu, genre, vocSound, vocIma, transl, null));
                }
                games.add(new Lesson(false, false, lessonId, translations, subNames, voc, null));
                Log.d("a", Integer.toString(resultsGamLes.size()));
                Log.d("b", lessonId);
                if(resultsGamLes.size() < Integer.parseInt(lessonId)) {
                    // Same count-against-id rule as for lessons, counted over the game row set
                    // queried before the loop.
                    RatingScore ratingScore = new RatingScore();
                    ratingScore.id = Integer.parseInt(lessonId);
                    ratingScore.isLesson = false;
                    realm.beginTransaction();
                    RatingScore rateScore = realm.copyToRealm(ratingScore);
                    realm.commitTransaction();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // Fills the id-to-text table read by getInternationalText.
            JSONObject objInter = new JSONObject(loadJSONFromAsset("international.json"));
            JSONArray jArrInter = objInter.getJSONArray("ids");

            for (int i = 0; i < jArrInter.length(); i++) {

                String[] lines = new String[8];

                JSONObject objLine = jArrInter.getJSONObject(i);
                String id = objLine.getString("id");

                lines[0] = objLine.getString("fr");
                lines[1] = objLine.getString("de");
                lines[2] = objLine.getString("en");
                lines[3] = objLine.getString("pt");
                lines[4] = objLine.getString("it");
                lines[5] = objLine.getString("es");
                lines[6] = objLine.getString("ar");
                lines[7] = objLine.getString("ru");

                // A repeated id overwrites the earlier entry, so the last one in the file wins.
                this.international.put(id, lines);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            profis = new ArrayList<>();

            JSONObject obj = new JSONObject(loadJSONFromAsset("profis100.json"));
            JSONArray jArr = obj.getJSONArray("lessons");

            for (int i = 0; i < jArr.length(); i++) {

                String[] translations = new String[8];
                // Profi items are the only kind with a translated name, a translated subname and a
                // situations list.
                String[] subNames = new String[8];

                JSONObject objLesson = jArr.getJSONObject(i);
                String lessonId = objLesson.getString("lessonId");

                JSONObject subNameObj = objLesson.getJSONObject("lessonSubName");
                subNames[0] = subNameObj.getString("fr");
                subNames[1] = subNameObj.getString("de");
                subNames[2] = subNameObj.getString("en");
                subNames[3] = subNameObj.getString("pt");
                subNames[4] = subNameObj.getString("it");
                subNames[5] = subNameObj.getString("es");
                subNames[6] = subNameObj.getString("ar");
                subNames[7] = subNameObj.getString("ru");

                JSONObject namesObj = objLesson.getJSONObject("lessonName");
                translations[0] = namesObj.getString("fr");
                translations[1] = namesObj.getString("de");
                translations[2] = namesObj.getString("en");
                translations[3] = namesObj.getString("pt");
                translations[4] = namesObj.getString("it");
                translations[5] = namesObj.getString("es");
                translations[6] = namesObj.getString("ar");
                translations[7] = namesObj.getString("ru");

                ArrayList<Vocabulary> voc = new ArrayList<>();
                JSONArray vocArr = objLesson.getJSONArray("lessonVocabulary");
                for (int j = 0; j < vocArr.length(); j++) {

                    String[] transl = new String[8];
                    JSONObject vocObj = vocArr.getJSONObject(j);
                    String lu = vocObj.getString("lu");
                    String genre = vocObj.getString("genre");
                    String vocIma = vocObj.getString("vocImage");
                    String vocSound = vocObj.getString("vocSound");

                    transl[0] = vocObj.getString("fr");
                    transl[1] = vocObj.getString("de");
                    transl[2] = vocObj.getString("en");
                    transl[3] = vocObj.getString("pt");
                    transl[4] = vocObj.getString("it");
                    transl[5] = vocObj.getString("es");
                    transl[6] = vocObj.getString("ar");
                    transl[7] = vocObj.getString("ru");
                    voc.add(new Vocabulary(lu, genre, vocSound, vocIma, transl, null));
                }

                // lessonContexts entries have the same fields as vocabulary entries and are stored
                // as Vocabulary objects in lessonSituation.
                ArrayList<Vocabulary> sit = new ArrayList<>();
                JSONArray sitArr = objLesson.getJSONArray("lessonContexts");
                for (int j = 0; j < sitArr.length(); j++) {

                    String[] transl = new String[8];

                    JSONObject sitObj = sitArr.getJSONObject(j);
                    String lu = sitObj.getString("lu");
                    String genre = sitObj.getString("genre");
                    String vocIma = sitObj.getString("vocImage");
                    String vocSound = sitObj.getString("vocSound");

                    transl[0] = sitObj.getString("fr");
                    transl[1] = sitObj.getString("de");
                    transl[2] = sitObj.getString("en");
                    transl[3] = sitObj.getString("pt");
                    transl[4] = sitObj.getString("it");
                    transl[5] = sitObj.getString("es");
                    transl[6] = sitObj.getString("ar");
                    transl[7] = sitObj.getString("ru");
                    sit.add(new Vocabulary(lu, genre, vocSound, vocIma, transl, null));
                }

                profis.add(new Lesson(false, true, lessonId, translations, subNames, voc, sit));

                // Same count-against-id seeding, counted over rows flagged isProfi.
                if(resultsProLes.size() < Integer.parseInt(lessonId)) {
                    RatingScore ratingScore = new RatingScore();
                    ratingScore.id = Integer.parseInt(lessonId);
                    ratingScore.isProfi = true;
                    realm.beginTransaction();
                    RatingScore rateScore = realm.copyToRealm(ratingScore);
                    realm.commitTransaction();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Closes this thread's Realm instance; the row sets queried above are not used after this
        // point.
        realm.close();

        this.currentData = lessons;

    }

    /**
     * Reads an asset file as UTF-8. The buffer is sized from available() and filled with a single
     * read call. Returns null when opening or reading throws IOException.
     */
    public String loadJSONFromAsset(String name) {
        String json = null;
        try {
            Context context = MyApplication.getAppContext();
            InputStream is = context.getAssets().open(name);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Looks up id in the table built by parse() and returns the slot for the saved language. An
     * unknown code, or no saved value, falls back to French in slot 0. The id must be present,
     * because a missing id makes get return null and the array access then throws.
     */
    public String getInternationalText(String id){
        switch(sharedGet.getString("language", "fr")){
            case "fr":
                return this.international.get(id)[0];
            case "de":
                return this.international.get(id)[1];
            case "en":
                return this.international.get(id)[2];
            case "pt":
                return this.international.get(id)[3];
            case "it":
                return this.international.get(id)[4];
            case "es":
                return this.international.get(id)[5];
            case "ar":
                return this.international.get(id)[6];
            case "ru":
                return this.international.get(id)[7];
            default:
                return this.international.get(id)[0];
        }
    }

    /**
     * Uses the same language-to-slot mapping as getInternationalText, for callers that index the
     * translation arrays themselves; for example "en" gives 2.
     */
    public int getInternationalInt(){
        switch(sharedGet.getString("language", "fr")){
            case "fr":
                return 0;
            case "de":
                return 1;
            case "en":
                return 2;
            case "pt":
                return 3;
            case "it":
                return 4;
            case "es":
                return 5;
            case "ar":
                return 6;
            case "ru":
                return 7;
            default:
                return 0;
        }
    }


    /**
     * Returns the saved language code, or "fr" when none is stored.
     */
    public String getInternational(){
        return sharedGet.getString("language", "fr");
    }

    /**
     * Builds a game's word pool from all vocabulary of the selected item in currentData, then adds
     * picks with a count of 4 from the neighbouring entries of games. For example, selection 0
     * adds only from games index 1, and the last index adds only from the entry before it.
     */
    public ArrayList<Vocabulary> getGameData(){
        ArrayList<Vocabulary> toReturn = new ArrayList<>();
        toReturn.addAll(this.currentData.get(this.selection).lessonVocabulary);
        if(this.selection > 0) {
            toReturn.addAll(new Utils().pickNRandomArrayList(this.games.get(this.selection-1).lessonVocabulary, 4));
        }
        if(this.selection < this.games.size()-1){
            toReturn.addAll(new Utils().pickNRandomArrayList(this.games.get(this.selection+1).lessonVocabulary, 4));
        }
        return toReturn;
    }

    /**
     * Returns a new list holding the same Vocabulary objects. lessonSituation is set only for
     * profi items, so currentData must be profis (mode 2).
     */
    public ArrayList<Vocabulary> getProfiSit(){
        ArrayList<Vocabulary> toReturn = new ArrayList<>();
        toReturn.addAll(this.currentData.get(this.selection).lessonSituation);
        return toReturn;
    }

    /**
     * Returns a new list holding the selected item's Vocabulary objects.
     */
    public ArrayList<Vocabulary> getProfiVoc(){
        ArrayList<Vocabulary> toReturn = new ArrayList<>();
        toReturn.addAll(this.currentData.get(this.selection).lessonVocabulary);
        return toReturn;
    }

    /**
     * Maps an answer time to a two-digit points string and stores it as the best result for the
     * given round of the selected item. Faster answers score more: 2 s gives "30", 6 s gives "20",
     * 13 s gives "05", and 14 s or more gives "00".
     */
    public String setScore(int seconds, int round){
        String sc;
        if(seconds < 3){
            sc = "30";
        }else if(seconds < 5){
            sc = "25";
        }else if(seconds < 8){
            sc = "20";
        }else if(seconds < 10){
            sc = "15";
        }else if(seconds < 12){
            sc = "10";
        }else if(seconds < 14){
            sc = "05";
        }else{
            sc = "00";
        }

        // Opens Realm with the default configuration that parse() registered.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RatingScore> rateScore;

        // Picks the row set the same way parse() seeded it, then narrows it to id selection+1. The
        // first() calls below rely on that row existing.
        if(this.mode == 0) {
            rateScore = realm.where(RatingScore.class).findAll().where()
                    .equalTo("isLesson", true).findAll()
                    .where().equalTo("id", this.selection+1).findAll();
        }else if(this.mode == 1){
            // Game rows have both flags false, as in the game filter used in parse().
            rateScore = realm.where(RatingScore.class).findAll().where()
                    .equalTo("isLesson", false)
                    .and().equalTo("isProfi", false).findAll()
                    .where().equalTo("id", this.selection+1).findAll();
        }else {
            // Any mode other than 0 or 1 reads profi rows.
            rateScore = realm.where(RatingScore.class).findAll().where()
                    .equalTo("isProfi", true).findAll()
                    .where().equalTo("id", this.selection+1).findAll();
        }

        // Changes to a managed row must happen inside a transaction.
        realm.beginTransaction();

        // Round 1 updates score1, round 2 updates score2 and any other round updates score3. A
        // stored value is replaced only when the new one is higher, so a new "20" leaves a stored
        // "25" as it is. Stored scores must parse as integers.
        switch(round){
            case 1:
                if(Integer.parseInt(rateScore.first().score1) < Integer.parseInt(sc)) {
                    rateScore.first().score1 = sc;
                }
                break;
            case 2:
                if(Integer.parseInt(rateScore.first().score2) < Integer.parseInt(sc)) {
                    rateScore.first().score2 = sc;
                }
                break;
            default:
                if(Integer.parseInt(rateScore.first().score3) < Integer.parseInt(sc)) {
                    rateScore.first().score3 = sc;
                }
                break;
        }

        realm.commitTransaction();
        realm.close();

        // Returns this attempt's points even when the stored best is unchanged.
        return sc;
    }

}
