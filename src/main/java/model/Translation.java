package model;

/**
 * Pairs a Luxembourgish text with its counterpart in another language.
 */
public class Translation {
    public String lux;
    public String other;

    public Translation(String s1, String s2){
        lux=s1;
        other=s2;
    }
}
