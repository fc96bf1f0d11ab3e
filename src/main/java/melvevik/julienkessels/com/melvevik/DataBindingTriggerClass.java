package melvevik.julienkessels.com.melvevik;

/**
 * Empty class whose only role is to make the data binding compiler run.
 */
public class DataBindingTriggerClass {

    //Trigger databinding compilation
}
