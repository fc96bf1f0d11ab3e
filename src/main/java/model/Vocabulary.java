/*
 * Data holder for one vocabulary entry: word, genre, track and image names, other strings, and an
 * integer-keyed map of string arrays; the constructor replaces the initial empty map with its
 * argument.
 */
package model;

import java.util.HashMap;
import java.util.Map;

public class Vocabulary {

    public String genre;
    public String lux;
    public String vocTrack;
    public String vocImage;
    public String[] other;
    public Map<Integer,String[]> times=new HashMap<>();

    public Vocabulary(String lux, String genre, String vocTrack, String vocImage, String[] other,Map<Integer,String[]> times){
        this.genre=genre;
        this.lux=lux;
        this.vocTrack=vocTrack;
        this.vocImage=vocImage;
        this.other=other;
        this.times=times;
    }
}
