package model;

import org.junit.Test;

import melvevik.julienkessels.com.melvevik.AppTest;

import static org.junit.Assert.assertEquals;

public class DataManagerTest extends AppTest {

    @Test
    public void textsFollowTheStoredLanguageAndFallBackToFrench() {
        String[] languages = {"fr", "de", "en", "pt", "it", "es", "ar", "ru", "lb"};
        String[] next = {"Suivant", "Weiter", "Next", "Seguinte", "Avanti", "Siguiente", "التالي", "Далее", "Suivant"};
        for (int i = 0; i < languages.length; i++) {
            DataManager.dm().sharedPut.putString("language", languages[i]).commit();
            assertEquals(languages[i], next[i], DataManager.dm().setInternational("id_suivant"));
        }
    }
}
