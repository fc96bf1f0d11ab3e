/*
 * Holds two strings, lux and other, set together by the constructor.
 */
package model;

public class Translation {
    public String lux;
    public String other;

    public Translation(String lux, String other){
        this.lux=lux;
        this.other=other;
    }
}
