/*
 * Persisted score record whose string scores getMoy averages and maps to one of seven level
 * strings, from "00" to "30".
 */
package model;

import io.realm.RealmObject;

public class RatingScore extends RealmObject {
    public String score1;
    public String score2;
    public String score3;
    public int id;
    public boolean isLesson;
    public boolean isProfi;

    public RatingScore(){
        super();
        // Defaults of "00" let parseInt in getMoy succeed when scores were never set.
        score1 ="00";
        score2 ="00";
        score3 ="00";
    }

    // Averages the scores (two for lessons and profi, otherwise three) and maps the result to a score level
    public String getMoy(){
        Float moyenne=0.0f;

        if(isLesson == true || isProfi == true){
            moyenne = ( Integer.parseInt(score1) + Integer.parseInt(score2) ) / 2.0f;
        }else{
            moyenne = ( Integer.parseInt(score1) + Integer.parseInt(score2) + Integer.parseInt(score3) ) / 3.0f;
        }


        // Bands overlap, so the first matching test wins: scores 20 and 21 average 20.5, which
        // misses 24.5–31 and matches 19.5–25.5, giving "20". Averages below 0.1 give "00".
        if(moyenne == 30.0f) return "30";
        else if(isBetween(moyenne, 24.5f, 31.0f))return "25";
        else if(isBetween(moyenne, 19.5f, 25.5f))return "20";
        else if(isBetween(moyenne, 14.5f, 20.5f))return "15";
        else if(isBetween(moyenne, 9.5f, 15.5f))return "10";
        else if(isBetween(moyenne, 0.1f, 10.5f))return "05";
        else return "00";

    }

    static boolean isBetween(float x, float lower, float upper) {
        return lower <= x && x <= upper;
    }
}
