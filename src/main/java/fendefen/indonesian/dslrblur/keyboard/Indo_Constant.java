/*
 * Holds three public static string constants, read through the class without an instance.
 */
package fendefen.indonesian.dslrblur.keyboard;

public class Indo_Constant {
	public static final String indo_LANGUAGE_1="English Keyboard";
	public static final String indo_LANGUAGE_2="Filipino na keyboardsanskrit";
	
	public static final String indo_FILIPIONO = "eng_filipino_flag";
}
