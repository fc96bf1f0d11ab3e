/*
 * Holds one word with its fr, de, en and pt translations and a dist value that starts at 999.
 * compareTo returns obj.dist minus this.dist, so sorting puts entries with higher dist first.
 */
package model;

public class DicoTranslation implements Comparable<DicoTranslation>{

    public String lu;

    public String fr;
    public String pt;
    public String de;
    public String en;

    public Integer dist;

    public DicoTranslation(String LU, String FR, String DE, String EN, String PT){
        this.lu = LU;
        this.fr = FR;
        this.pt = PT;
        this.de = DE;
        this.en = EN;
        this.dist = 999;
    }

    @Override
    public int compareTo(DicoTranslation obj) {
        return obj.dist - this.dist;
    }

}
