package fendefen.indonesian.dslrblur.other;

import android.os.Environment;

import fendefen.indonesian.dslrblur.utils.Indo_Utils;

//class for all path and constant variable declare
public class Indo_Constant {
    /**
     * Built once when the class loads, from the external storage root plus the application name.
     */
    public static final String App_ROOT_FOLDER= Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+ Indo_Utils.applicationname;
    public static String data="data";
    public static int RESULT_FOR_EFFECT=300;
}
