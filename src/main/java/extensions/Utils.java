/*
 * Shared helpers for three jobs: normalising text into a lowercase underscore form, drawing a
 * number of random items without repeats from a list, and reading the window size in pixels. Each
 * random picker copies the input list and shuffles the copy, so the caller's list keeps its order.
 * The size getters return 0 instead of throwing.
 */
package extensions;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.Vocabulary;

public class Utils {

    /**
     * Lowercases first, so an uppercase letter such as "Ç" becomes "ç" before it is mapped. It
     * removes commas, "!", "?", apostrophes and the "$verb$" marker, maps only the listed accented
     * letters to plain ones, and turns spaces and hyphens into underscores. Example: "Ça va?"
     * becomes "ça va?", then "ca va", then "ca_va".
     */
    public String rmString(String text){
        text = text.toLowerCase().replace(",","").replace("ç","c").replace("$verb$","").replace("!", "")
                .replace("?", "").replace(" ", "_").replace("é","e").replace("è","e")
                .replace("ê","e").replace("ë","e").replace("ä","a").replace("-","_").replace("û", "u").replace("ü","u").replace("ö", "o").replace("'", "");
        return text;
    }

    /**
     * Matching is case sensitive and the prefixes are tried in order: "De ", then "Den ", then "D'
     * ". Only the first prefix found is removed, along with every other occurrence of it. Example:
     * "De Hond" gives "Hond". A string with none of them comes back unchanged.
     */
    public String rmArticle (String string_article){
        if(string_article.contains("De ")){
            string_article = string_article.replace("De ", "");
        }else if(string_article.contains("Den ")){
            string_article = string_article.replace("Den ", "");
        }else if(string_article.contains("D' ")){
            string_article = string_article.replace("D' ", "");
        }
        return string_article;
    }


    /**
     * Takes the first number items of the shuffled copy, so no position is picked twice. A number
     * larger than the list size throws IndexOutOfBoundsException, and a negative number throws
     * NegativeArraySizeException.
     */
    public Vocabulary[] pickNRandomArray(ArrayList<Vocabulary> originalArray, int number){
        ArrayList<Vocabulary> clone = new ArrayList<>(originalArray.size());
        for(Vocabulary vocabulary: originalArray) clone.add(vocabulary);
        Collections.shuffle(clone);
        Vocabulary[] finalArray=new Vocabulary[number];
        for(int i=0;i<number;i++){
            finalArray[i]=clone.get(i);
        }
        return finalArray;
    }

    /**
     * Same as pickNRandomArray but returns a list. A negative number gives an empty list because
     * the loop never runs.
     */
    public ArrayList<Vocabulary> pickNRandomArrayList(ArrayList<Vocabulary> originalArray, int number){
        ArrayList<Vocabulary> clone = new ArrayList<>(originalArray.size());
        for(Vocabulary vocabulary: originalArray) clone.add(vocabulary);
        Collections.shuffle(clone);
        ArrayList finalArray=new ArrayList();
        for(int i=0;i<number;i++){
            finalArray.add(clone.get(i));
        }
        return finalArray;
    }

    /**
     * String version of the same shuffle-and-take-first sampling, with the same size limit.
     */
    public ArrayList<String> pickNRandomArrayListString(ArrayList<String> originalArray, int number){
        ArrayList<String> clone = new ArrayList<>(originalArray.size());
        for(String item: originalArray) clone.add(item);
        Collections.shuffle(clone);
        ArrayList finalArray=new ArrayList();
        for(int i=0;i<number;i++){
            finalArray.add(clone.get(i));
        }
        return finalArray;
    }

    /**
     * Integer version of the same sampling. Asking for more items than the list holds throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<Integer> pickNRandomArrayListInteger(ArrayList<Integer> originalArray, int number){
        ArrayList<Integer> clone = new ArrayList<>(originalArray.size());
        for(Integer item: originalArray) clone.add(item);
        Collections.shuffle(clone);
        ArrayList finalArray=new ArrayList();
        for(int i=0;i<number;i++){
            finalArray.add(clone.get(i));
        }
        return finalArray;
    }

    /**
     * Fills a DisplayMetrics from the activity's default display. Any exception, such as a null
     * activity, yields 0, so callers must treat 0 as unknown.
     */
    public Integer getWindowWidth(Activity act){
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }catch (Exception ex){
            return 0;
        }
    }

    public Integer getWindowHeight(Activity act){
        try{
            DisplayMetrics metrics = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.heightPixels;
        }catch (Exception ex){
            return 0;
        }
    }

}
