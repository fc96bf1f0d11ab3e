/*
 * Plain holder for one lesson, game or profi item: its id, names, vocabulary and situations,
 * per-part scores that default to "00", and an image resource name built in the constructor.
 */
package model;

import java.util.ArrayList;

public class Lesson {

    public Boolean isTheory;
    public Boolean isProfi;
    public String lessonId;
    public String lessonScore;
    public String part1Score = "00";
    public String part2Score = "00";
    public String part3Score = "00";
    public String lessonImage;
    public String[] lessonName;
    public String[] lessonSubName;
    public ArrayList<Vocabulary> lessonVocabulary;
    public ArrayList<Vocabulary> lessonSituation;

    public Lesson(Boolean isTheory, Boolean isProfi, String id, String[] name, String[] subname, ArrayList<Vocabulary> voc, ArrayList<Vocabulary> sit){
        this.lessonImage = "";
        this.isTheory = isTheory;
        this.isProfi = isProfi;
        this.lessonId = id;
        this.lessonName = name;
        this.lessonSubName = subname;
        this.lessonVocabulary = voc;
        this.lessonSituation = sit;
        // The profi prefix overrides the theory or game one. For id "3", a profi item gives
        // "img_profi3", otherwise a theory item gives "img_lesson3" and a game item gives
        // "img_game3".
        if(this.isTheory){
            this.lessonImage = "img_lesson" + this.lessonId;
        }else{
            this.lessonImage = "img_game" + this.lessonId;
        }
        if(this.isProfi){
            this.lessonImage = "img_profi" + this.lessonId;
        }
    }

}
