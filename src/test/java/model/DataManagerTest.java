/*
 * Checks DataManager against Realm: which words a game's data holds, how failure counts map to
 * stored scores per round and mode, that score rows are created once with per-kind ids, how
 * RatingScore.getMoy averages rounds, and language fallback for texts.
 */
package model;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import melvevik.julienkessels.com.melvevik.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataManagerTest extends AppTest {

    private static List<Vocabulary> words(int game) {
        return DataManager.dm().games.get(game).lessonVocabulary;
    }

    /** How many words of the list come from the given game. */
    private static int from(List<Vocabulary> list, int game) {
        int n = 0;
        // contains relies on Vocabulary equality with the game's own list.
        for (Vocabulary v : list) if (words(game).contains(v)) n++;
        return n;
    }

    @Test
    public void gameDataIsTheGamesWordsAndFourFromEachNeighbour() {
        DataManager dm = DataManager.dm();
        dm.setMode(1);
        // Each case is {selection, own word count, words from previous game, words from next};
        // game 0 has no previous and game 29 no next, so sizes are 10, 14 and 10.
        int[][] cases = {{0, 6, 0, 4}, {5, 4, 4, 4}, {29, 6, 4, 0}};
        for (int[] c : cases) {
            dm.selection = c[0];
            ArrayList<Vocabulary> data = dm.getGameData();
            assertEquals(c[1] + c[2] + c[3], data.size());
            assertTrue(data.containsAll(words(c[0])));
            if (c[2] > 0) assertEquals(4, from(data, c[0] - 1));
            if (c[3] > 0) assertEquals(4, from(data, c[0] + 1));
        }
    }

    private static RatingScore row(String flag, int id) {
        // Filters the rows by a boolean field and id, e.g. row("isProfi", 2) is professional unit
        // 2.
        return Realm.getDefaultInstance().where(RatingScore.class).findAll().where().equalTo(flag, true).equalTo("id", id).findAll().first();
    }

    @Test
    public void setScoreMapsFailuresAndKeepsTheBestScoreOfEachRound() {
        DataManager dm = DataManager.dm();
        dm.setMode(1);
        dm.selection = 4;
        // Indexed by failures: 0-2 give "30", 3-4 "25", 5-7 "20", 8-9 "15", 10-11 "10", 12-13
        // "05", 14-15 "00".
        String[] scores = {"30", "30", "30", "25", "25", "20", "20", "20", "15", "15", "10", "10", "05", "05", "00", "00"};
        // Counting down from 15 makes each call better than the last, so round 3 ends at "30".
        for (int failures = 15; failures >= 0; failures--) assertEquals(scores[failures], dm.setScore(failures, 3));
        // Selection 4 in game mode writes game row id 5.
        RatingScore game = Realm.getDefaultInstance().where(RatingScore.class).findAll().where().equalTo("isLesson", false)
                .equalTo("isProfi", false).equalTo("id", 5).findAll().first();
        assertEquals("30", game.score3);
        // Six failures ("20") then nine: setScore returns "15" for the call, but score1 keeps the
        // better "20".
        dm.setScore(6, 1);
        assertEquals("15", dm.setScore(9, 1));
        dm.setScore(11, 2);
        assertEquals("20", game.score1);
        assertEquals("10", game.score2);

        // Lesson mode with selection still 4 writes lesson row 5; professional mode with selection
        // 1 writes professional row 2, whose untouched score2 stays "00".
        dm.setMode(0);
        dm.setScore(0, 2);
        dm.setMode(2);
        dm.selection = 1;
        dm.setScore(0, 1);
        assertEquals("30", row("isLesson", 5).score2);
        assertEquals("30", row("isProfi", 2).score1);
        assertEquals("00", row("isProfi", 2).score2);
    }

    @Test
    public void gameScoreGoesToTheGameRowWhenAProfiRowOfTheSameIdIsStoredFirst() {
        // A professional row id 1 exists before DataManager builds its rows; the game score must
        // still land on game row 1.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(12).build());
        RatingScore stored = new RatingScore();
        stored.id = 1;
        stored.isProfi = true;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(stored);
        realm.commitTransaction();
        DataManager dm = DataManager.dm();
        dm.setMode(1);
        dm.selection = 0;
        dm.setScore(0, 1);
        assertEquals("00", row("isProfi", 1).score1);
        assertEquals("30", realm.where(RatingScore.class).findAll().where().equalTo("isLesson", false)
                .equalTo("isProfi", false).equalTo("id", 1).findAll().first().score1);
    }

    private static String moy(boolean lesson, boolean profi, String... scores) {
        RatingScore r = new RatingScore();
        r.isLesson = lesson;
        r.isProfi = profi;
        r.score1 = scores[0];
        r.score2 = scores[1];
        // Lesson and professional rows average two rounds; a third score is set only when given.
        if (scores.length > 2) r.score3 = scores[2];
        return r.getMoy();
    }

    @Test
    public void parseCreatesOneScoreRowPerUnitOnce_getMoyAveragesTheRoundsIntoALevel() throws Exception {
        DataManager.dm();
        // Clearing the singleton makes dm() parse again; the counts below show the second parse
        // adds no rows.
        Field instance = DataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DataManager.dm();
        List<RatingScore> rows = Realm.getDefaultInstance().where(RatingScore.class).findAll();
        int[] counts = new int[3];
        for (RatingScore r : rows) {
            // Ids of each kind run 1, 2, 3... in stored order, giving 22 lessons, 30 games and 2
            // professional units.
            int kind = r.isLesson ? 0 : r.isProfi ? 2 : 1;
            assertEquals(++counts[kind], r.id);
        }
        assertEquals(22, counts[0]);
        assertEquals(30, counts[1]);
        assertEquals(2, counts[2]);

        assertEquals("30", moy(true, false, "30", "30"));
        // Two rounds of 30 and 20 average to "25".
        assertEquals("25", moy(true, false, "30", "20"));
        assertEquals("20", moy(false, true, "30", "15"));
        assertEquals("15", moy(true, false, "15", "15"));
        assertEquals("10", moy(false, true, "10", "10"));
        assertEquals("05", moy(true, false, "05", "00"));
        assertEquals("00", moy(false, true, "00", "00"));
        // Game rows average three rounds: (30 + 30 + 0) / 3 gives "20".
        assertEquals("20", moy(false, false, "30", "30", "00"));
    }

    @Test
    public void textsFollowTheStoredLanguageAndFallBackToFrench() {
        // "lb" has no text of its own and falls back to the French "Suivant"; the language code is
        // the failure message.
        String[] languages = {"fr", "de", "en", "pt", "it", "es", "ar", "ru", "lb"};
        String[] next = {"Suivant", "Weiter", "Next", "Seguinte", "Avanti", "Siguiente", "التالي", "Далее", "Suivant"};
        for (int i = 0; i < languages.length; i++) {
            DataManager.dm().sharedPut.putString("language", languages[i]).commit();
            assertEquals(languages[i], next[i], DataManager.dm().getInternationalText("id_suivant"));
        }
    }
}
