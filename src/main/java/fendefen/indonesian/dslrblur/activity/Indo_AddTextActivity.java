/*
 * Lets the user type a caption, style it and turn it into a bitmap. Twelve tiles pick a typeface,
 * a colour-picker dialog sets the text colour, and a seek-bar dialog sets a drop-shadow offset and
 * colour, all kept in shared fields such as indo_lastfont, indo_lastcolor, indo_dx, indo_dy and
 * indo_colorthree. Saving draws the text with textBitmapIndonesian, wraps it with
 * addShadowIndonesian, leaves the result in the static indo_bmap with indo_saveflag set to 1, and
 * finishes. Text comes either from a custom keyboard of 28 character keys plus control keys, whose
 * labels and tags switch between lowercase, capitals and symbols, or from the system soft
 * keyboard, chosen by a persisted preference. indo_Key and indo_Key2 record which keyboard is
 * showing, and the back, save, 3D and switch handlers test them in that order before acting.
 */
package fendefen.indonesian.dslrblur.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import fendefen.indonesian.dslrblur.R;
import fendefen.indonesian.dslrblur.keyboard.Indo_KeyboardButton;
import fendefen.indonesian.dslrblur.keyboard.Indo_RepeatListener;
import fendefen.indonesian.dslrblur.views.Indo_ColorSeekBar;

/**
 * The activity is itself the click listener shared by the custom keyboard keys and, when that
 * keyboard is enabled, by the edit text; onClick tells them apart by identity and by tag.
 */
public class Indo_AddTextActivity extends Activity implements View.OnClickListener {

    /**
     * indo_bmap holds the text bitmap last rendered by initializeTag or openDialog3dIndonesian;
     * being static it stays reachable after finish(), and onBackPressed sets it to null on a back
     * exit.
     */
    public static Bitmap indo_bmap, indo_a;
    /**
     * Set to 1 by initializeTag once a bitmap with shadow is stored in indo_bmap; nothing in this
     * class sets it back.
     */
    public static int indo_saveflag = 0;
    LinearLayout indo_txtrl1, indo_txtrl2, indo_txtrl3, indo_txtrl4, indo_txtrl5, indo_txtrl6, indo_txtrl7, indo_txtrl8, indo_txtrl9, indo_txtrl10, indo_txtrl11, indo_txtrl12, indo_textstyle ,text3d, color;
    TextView indo_textbg;
    /**
     * Starts true and is only ever assigned true in this class, so every check of it passes.
     */
    boolean indo_tmpflg = true;
    TextView indo_txt1, indo_txt2, indo_txt3, indo_txt4, indo_txt5, indo_txt6, indo_txt7, indo_txt8, indo_txt9, indo_txt10, indo_txt11, indo_txt12, indo_toolbar_title;
    private EditText indo_edittxt;
    ImageView indo_imgText3D, indo_back, indo_save, indo_imgColorPicker, indo_showimg,indo_switchkey;
    public String indo_textString;
    /**
     * indo_tsf1 to indo_tsf11 come from font/1.ttf to font/11.ttf; indo_chosenTypeface stays null
     * until a font tile is tapped and is applied to the edit text by the 3D dialog's Done button.
     */
    Typeface indo_chosenTypeface,indo_tsf1, indo_tsf2, indo_tsf3, indo_tsf4, indo_tsf5,indo_tsf6, indo_tsf7, indo_tsf8, indo_tsf9, indo_tsf10, indo_tsf11;
    boolean flllg = false;
    LinearLayout indo_cancel3d, indo_done3d;
    /**
     * Either "default" or "1" to "11"; textBitmapIndonesian turns any other value into the asset
     * path font/<value>.ttf, so it must name a font that exists in assets.
     */
    String indo_lastfont = "default";
    Bitmap indo_txtImages = null;
    /**
     * Passed as the Paint text size, which Paint takes in pixels, so the saved bitmap's size does
     * not follow screen density.
     */
    int indo_lastfontsize = 150;
    /**
     * Text colour for the saved bitmap; changed only by the colour picker's OK button.
     */
    int indo_lastcolor = Color.WHITE;
    Indo_ColorSeekBar indo_mcolorbgSlider;
    /**
     * Drop-shadow offset in pixels for addShadowIndonesian; the 3D dialog's seek bars set each to
     * progress / 10, giving 0 to 10.
     */
    int indo_dx = 0;
    int indo_dy = 0;
    Bitmap indo_shadow;
    /**
     * Shadow colour, set by the colour slider in the 3D dialog and used both for the bitmap shadow
     * and for the edit text's shadow layer.
     */
    int indo_colorthree = Color.RED;
    /**
     * The two custom keyboard containers; enableKeyboardIndonesian and disableKeyboardIndonesian
     * always show or hide both together.
     */
    private static RelativeLayout indo_mLayout, indo_mKLayout;
    /**
     * Indices 0 to 9, 10 to 18 and 19 to 25 are the three letter rows, and 26 and 27 the two extra
     * keys of the bottom row; each index lines up with the same index of indo_sL, indo_cL and
     * indo_nS.
     */
    private Indo_KeyboardButton[] indo_mB = new Indo_KeyboardButton[28];
    private SharedPreferences indo_settings;
    private Indo_KeyboardButton indo_mBSpace, indo_mBdone, indo_mBChange, indo_mBack, indo_mNum, indo_xLanguage;
    /**
     * Persisted under "eng_filipino_flag"; true wires the custom keyboard to the edit text, false
     * leaves the system keyboard as the input path.
     */
    boolean indo_flagEnFl = true;
    /**
     * Screen width in pixels, read once in setKeysIndonesian and split into key widths by the row
     * methods.
     */
    private int indo_mWindowWidth;
    private int indo_w;
    /**
     * Tag values for the case key: mLower means lowercase is shown and a press switches to
     * capitals, mUpper the reverse.
     */
    private String mUpper = "upper",mLower = "lower";
    /**
     * Stays false until the edit text's focus changes or a custom character key is pressed; while
     * false, isBack and addText change nothing.
     */
    private boolean indo_isEdit=false;
    /**
     * indo_Key is 1 while the custom keyboard is shown and indo_Key2 is 1 after the system
     * keyboard was last shown; both start at 1.
     */
    int indo_Key = 1,indo_Key2 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_add_text);

        indo_edittxt = (EditText) findViewById(R.id.edittxt);
        indo_textString = indo_edittxt.getText().toString();
        indo_imgText3D = (ImageView) findViewById(R.id.threedtxt);
        indo_imgColorPicker = (ImageView) findViewById(R.id.colourtxt);

        // The same asset typeface styles the toolbar title and the 3D dialog's labels.
        indo_font = Typeface.createFromAsset(getAssets(), "font/Sample_Regular.ttf");

        indo_toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        indo_toolbar_title.setTypeface(indo_font);

        indo_switchkey = (ImageView) findViewById(R.id.switchkey);
        // From the custom keyboard this goes to the system keyboard; otherwise it shows or hides
        // the system keyboard by indo_Key2. It never brings the custom keyboard back; a touch on
        // the edit text does that when the custom keyboard is enabled.
        indo_switchkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (indo_Key == 1)
                {
                    disableKeyboardIndonesian();
                    showDefaultKeyboardIndonesian();

                }
                else if(indo_Key2==1)
                {
                    hideDefaultKeyboardIndonesian();

                }
                else
                {
                    showDefaultKeyboardIndonesian();
                }

            }
        });

        indo_save = (ImageView) findViewById(R.id.save);

        indo_back = (ImageView) findViewById(R.id.back);
        indo_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through onBackPressed makes the arrow close an open keyboard first, just
                // like the back key.
                onBackPressed();
            }
        });

        // Raises the edit text above its siblings in the parent so it is drawn over them.
        indo_edittxt.bringToFront();

        indo_textstyle = (LinearLayout) findViewById(R.id.textstyle);
        indo_textbg = (TextView) findViewById(R.id.textbg);

        indo_txt1 = (TextView) findViewById(R.id.txt1);
        indo_txt2 = (TextView) findViewById(R.id.txt2);
        indo_txt3 = (TextView) findViewById(R.id.txt3);
        indo_txt4 = (TextView) findViewById(R.id.txt4);
        indo_txt5 = (TextView) findViewById(R.id.txt5);
        indo_txt6 = (TextView) findViewById(R.id.txt6);
        indo_txt7 = (TextView) findViewById(R.id.txt7);
        indo_txt8 = (TextView) findViewById(R.id.txt8);
        indo_txt9 = (TextView) findViewById(R.id.txt9);
        indo_txt10 = (TextView) findViewById(R.id.txt10);
        indo_txt11 = (TextView) findViewById(R.id.txt11);
        indo_txt12 = (TextView) findViewById(R.id.txt12);



        indo_tsf1 = Typeface.createFromAsset(getAssets(), "font/1.ttf");
        indo_tsf2 = Typeface.createFromAsset(getAssets(), "font/2.ttf");
        indo_tsf3 = Typeface.createFromAsset(getAssets(), "font/3.ttf");
        indo_tsf4 = Typeface.createFromAsset(getAssets(), "font/4.ttf");
        indo_tsf5 = Typeface.createFromAsset(getAssets(), "font/5.ttf");
        indo_tsf6 = Typeface.createFromAsset(getAssets(), "font/6.ttf");
        indo_tsf7 = Typeface.createFromAsset(getAssets(), "font/7.ttf");
        indo_tsf8 = Typeface.createFromAsset(getAssets(), "font/8.ttf");
        indo_tsf9 = Typeface.createFromAsset(getAssets(), "font/9.ttf");
        indo_tsf10 = Typeface.createFromAsset(getAssets(), "font/10.ttf");
        indo_tsf11 = Typeface.createFromAsset(getAssets(), "font/11.ttf");



        // Labels txt2 to txt12 preview the eleven asset fonts in tile order; txt1 keeps its layout
        // typeface, matching the default tile.
        indo_txt2.setTypeface(indo_font);
        indo_txt2.setTypeface(indo_tsf1);
        indo_txt3.setTypeface(indo_tsf2);
        indo_txt4.setTypeface(indo_tsf3);
        indo_txt5.setTypeface(indo_tsf4);
        indo_txt6.setTypeface(indo_tsf5);
        indo_txt7.setTypeface(indo_tsf6);
        indo_txt8.setTypeface(indo_tsf7);
        indo_txt9.setTypeface(indo_tsf8);
        indo_txt10.setTypeface(indo_tsf9);
        indo_txt11.setTypeface(indo_tsf10);
        indo_txt12.setTypeface(indo_tsf11);

        indo_imgText3D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read again here because indo_textString is otherwise refreshed only
                // by save and the dialog; empty text shows the prompt toast and no dialog.
                indo_textString = indo_edittxt.getText().toString();
                if (indo_textString.equals(""))
                {
                    Toast.makeText(Indo_AddTextActivity.this, getResources().getString(R.string.add_text_title_add_text), Toast.LENGTH_SHORT).show();
                } else {
                // Whichever keyboard is flagged as showing is closed, and its flag cleared, before
                // the dialog opens.
                if (indo_Key == 1)
                {
                    disableKeyboardIndonesian();
                    openDialog3dIndonesian();
                }
                else if(indo_Key2==1)
                {
                    hideDefaultKeyboardIndonesian();
                    openDialog3dIndonesian();
                }
                else
                {
                    openDialog3dIndonesian();
                }
            }
            }
        });

        // Forces the system keyboard up at start; InitializationsIndonesian later calls
        // hideDefaultKeyboardIndonesian, which toggles it again.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(indo_edittxt.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);

        indo_imgColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

              if (indo_edittxt==null)
              {
                  Toast.makeText(Indo_AddTextActivity.this, getResources().getString(R.string.add_text_title_add_text), Toast.LENGTH_SHORT).show();

              }
                else
              {
                Open_ColorPickernewIndonesian();
              }
            }
        });

        // Tile 1 uses the default typeface and tile k uses indo_tsf(k-1). Each tile stores the
        // matching asset name in indo_lastfont for the saved bitmap, and the typeface in
        // indo_chosenTypeface for the 3D Done button.
        indo_txtrl1 = (LinearLayout) findViewById(R.id.txtrl1);
        // Tapping a tile redraws no bitmap: the edit text shows the font at once, while
        // indo_lastfont only takes effect at the next save or 3D preview.
        indo_txtrl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals(""))
                {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "default";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = Typeface.DEFAULT;
                indo_edittxt.setTypeface(Typeface.DEFAULT);
            }
        });

        indo_txtrl2 = (LinearLayout) findViewById(R.id.txtrl2);
        indo_txtrl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals("")) {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "1";
                }

                indo_tmpflg = true;
                indo_chosenTypeface = indo_tsf1;
                indo_edittxt.setTypeface(indo_tsf1);
            }
        });

        indo_txtrl3 = (LinearLayout) findViewById(R.id.txtrl3);
        indo_txtrl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals(""))
                {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "2";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf2;
                indo_edittxt.setTypeface(indo_tsf2);
            }
        });

        indo_txtrl4 = (LinearLayout) findViewById(R.id.txtrl4);
        indo_txtrl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals(""))
                {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "3";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf3;
                indo_edittxt.setTypeface(indo_tsf3);
            }
        });

        indo_txtrl5 = (LinearLayout) findViewById(R.id.txtrl5);
        indo_txtrl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals(""))
                {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "4";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf4;
                indo_edittxt.setTypeface(indo_tsf4);
            }
        });

        indo_txtrl6 = (LinearLayout) findViewById(R.id.txtrl6);
        indo_txtrl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (indo_textString.equals(""))
                {
                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "5";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf5;
                indo_edittxt.setTypeface(indo_tsf5);
            }
        });

        indo_txtrl7 = (LinearLayout) findViewById(R.id.txtrl7);
        indo_txtrl7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals(""))

                {
                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "6";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf6;
                indo_edittxt.setTypeface(indo_tsf6);
            }
        });

        indo_txtrl8 = (LinearLayout) findViewById(R.id.txtrl8);
        indo_txtrl8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (indo_textString.equals(""))
                {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "7";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf7;
                indo_edittxt.setTypeface(indo_tsf7);

            }
        });

        indo_txtrl9 = (LinearLayout) findViewById(R.id.txtrl9);
        indo_txtrl9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals(""))
                {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "8";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf8;
                indo_edittxt.setTypeface(indo_tsf8);
            }
        });

        indo_txtrl10 = (LinearLayout) findViewById(R.id.txtrl10);
        indo_txtrl10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals(""))

                {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "9";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf9;
                indo_edittxt.setTypeface(indo_tsf9);
            }
        });


        indo_txtrl11 = (LinearLayout) findViewById(R.id.txtrl11);
        indo_txtrl11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (indo_textString.equals(""))
                {
                    indo_textString = "" + indo_textString;

                }
                if (indo_tmpflg == true) {
                    indo_lastfont = "10";
                }
                indo_tmpflg = true;
                indo_chosenTypeface = indo_tsf10;
                indo_edittxt.setTypeface(indo_tsf10);
            }
        });


        indo_txtrl12 = (LinearLayout) findViewById(R.id.txtrl12);
        indo_txtrl12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_textString.equals(""))
                {

                    indo_textString = "" + indo_textString;

                }

                if (indo_tmpflg == true) {

                    indo_lastfont = "11";
                }

                indo_tmpflg = true;

                indo_chosenTypeface = indo_tsf11;
                indo_edittxt.setTypeface(indo_tsf11);
            }
        });



        // Closes whichever keyboard is flagged as showing, then renders through initializeTag,
        // which finishes the activity unless the text is empty.
        indo_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (indo_Key == 1)
                {
                    disableKeyboardIndonesian();
                    initializeTag();
                }
                else if(indo_Key2==1)
                {
                    hideDefaultKeyboardIndonesian();
                    initializeTag();
                }
                else
                {
                    initializeTag();
                }

    }
});
        // Runs last because it finds the keyboard layouts and keys and calls methods that read
        // indo_edittxt, which is bound above.
        InitializationsIndonesian();
    }


    /**
     * Reads the edit text again and renders it at indo_lastfontsize in indo_lastcolor and
     * indo_lastfont. It then adds a shadow in indo_colorthree with blur 4 and offset (indo_dx,
     * indo_dy) at the same pixel size, stores the result in indo_bmap and finishes. On empty text
     * it only shows a toast, and the activity stays open.
     */
    public void initializeTag() {

        indo_textString = indo_edittxt.getText().toString();

        if (indo_textString.equals(""))
        {
            Toast.makeText(Indo_AddTextActivity.this, getResources().getString(R.string.add_text_title_add_text), Toast.LENGTH_SHORT).show();
        } else {

            if (indo_textString.equals(""))
            {

                indo_textString = "" + indo_textString;

            }
            if (indo_tmpflg == true) {

                if (indo_textString != null) {

                    indo_bmap = textBitmapIndonesian(indo_textString,
                            indo_lastfontsize, indo_lastcolor, true,
                            indo_lastfont);
                }

                // The target size equals the text bitmap's own size, so the text is shrunk
                // slightly to make room for the offset: for 400 x 150 with dx 3 and dy 2 it is
                // fitted into 397 x 148 at scale 148/150 ≈ 0.987, about 394.7 x 148, centred
                // horizontally.
                indo_bmap = addShadowIndonesian(indo_bmap, indo_bmap.getHeight(), indo_bmap.getWidth(), indo_colorthree, 4, indo_dx, indo_dy, indo_lastfont, true);

                indo_saveflag = 1;

            }

            indo_tmpflg = true;

            // No result intent is set; the rendered bitmap is left in indo_bmap.
            finish();
        }
    }

    /**
     * Builds the custom keyboard in a fixed order: bind the layouts, show the key area, read the
     * saved preference, hide the system keyboard, bind and style the keys, size the four rows,
     * load lowercase labels and then tags, and finally wire input by the preference.
     * setKeysIndonesian must come before the row methods, which read indo_mWindowWidth and
     * indo_mB.
     */
    private void InitializationsIndonesian() {

        indo_mLayout = (RelativeLayout) findViewById(R.id.xK1);
        indo_mKLayout = (RelativeLayout) findViewById(R.id.xKeyBoard);
        indo_mLayout.setVisibility(View.VISIBLE);

        indo_settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Assigned before setKeysIndonesian wires the keys to onClick, which vibrates on every
        // press.
        indo_vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        indo_flagEnFl = indo_settings.getBoolean("eng_filipino_flag", true);
        hideDefaultKeyboardIndonesian();
        hideKeyboardIndonesian();
        setKeysIndonesian();
        setFrowIndonesian();
        setSrowIndonesian();
        setTrowIndonesian();
        setForowIndonesian();
        // changeSmallTagsIndonesian must follow changeSmallLettersIndonesian because it overwrites
        // the number key's tag with "num", the value onClick looks for.
        changeSmallLettersIndonesian();
        changeSmallTagsIndonesian();
        enableHindiKeyboardIndonesian();
    }


    /**
     * Sets indo_Key2 to 1, forces the system keyboard up for the edit text's window, and focuses
     * the edit text so typed input goes there.
     */
    private void showDefaultKeyboardIndonesian() {

        indo_Key2 = 1;
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(indo_edittxt.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        indo_edittxt.requestFocus();
    }



    /**
     * toggleSoftInput flips the system keyboard's state rather than hiding it outright, so this
     * hides it only when it is showing; indo_Key2 becomes 0 either way.
     */
    private void hideDefaultKeyboardIndonesian() {

        indo_Key2 = 0;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,0);
    }


    /**
     * Hides the system keyboard using the focused view's window; with nothing focused a new View
     * is used, so there is always a view to take a token from.
     */
    public void hideKeyboardIndonesian() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    @SuppressLint("ResourceAsColor")
    private void setKeysIndonesian() {
        indo_mWindowWidth = getWindowManager().getDefaultDisplay().getWidth();
        indo_mB[0] = (Indo_KeyboardButton) findViewById(R.id.xQ);
        indo_mB[1] = (Indo_KeyboardButton) findViewById(R.id.xW);
        indo_mB[2] = (Indo_KeyboardButton) findViewById(R.id.xE);
        indo_mB[3] = (Indo_KeyboardButton) findViewById(R.id.xR);
        indo_mB[4] = (Indo_KeyboardButton) findViewById(R.id.xT);
        indo_mB[5] = (Indo_KeyboardButton) findViewById(R.id.xY);
        indo_mB[6] = (Indo_KeyboardButton) findViewById(R.id.xU);
        indo_mB[7] = (Indo_KeyboardButton) findViewById(R.id.xI);
        indo_mB[8] = (Indo_KeyboardButton) findViewById(R.id.xO);
        indo_mB[9] = (Indo_KeyboardButton) findViewById(R.id.xP);
        indo_mB[10] = (Indo_KeyboardButton) findViewById(R.id.xA);
        indo_mB[11] = (Indo_KeyboardButton) findViewById(R.id.xS);
        indo_mB[12] = (Indo_KeyboardButton) findViewById(R.id.xD);
        indo_mB[13] = (Indo_KeyboardButton) findViewById(R.id.xF);
        indo_mB[14] = (Indo_KeyboardButton) findViewById(R.id.xG);
        indo_mB[15] = (Indo_KeyboardButton) findViewById(R.id.xH);
        indo_mB[16] = (Indo_KeyboardButton) findViewById(R.id.xJ);
        indo_mB[17] = (Indo_KeyboardButton) findViewById(R.id.xK);
        indo_mB[18] = (Indo_KeyboardButton) findViewById(R.id.xL);
        indo_mB[19] = (Indo_KeyboardButton) findViewById(R.id.xZ);
        indo_mB[20] = (Indo_KeyboardButton) findViewById(R.id.xX);
        indo_mB[21] = (Indo_KeyboardButton) findViewById(R.id.xC);
        indo_mB[22] = (Indo_KeyboardButton) findViewById(R.id.xV);
        indo_mB[23] = (Indo_KeyboardButton) findViewById(R.id.xB);
        indo_mB[24] = (Indo_KeyboardButton) findViewById(R.id.xN);
        indo_mB[25] = (Indo_KeyboardButton) findViewById(R.id.xM);
        indo_mB[26] = (Indo_KeyboardButton) findViewById(R.id.xS5);
        indo_mB[27] = (Indo_KeyboardButton) findViewById(R.id.xS6);
        indo_mBSpace = (Indo_KeyboardButton) findViewById(R.id.xSpace);
        indo_mBdone = (Indo_KeyboardButton) findViewById(R.id.xDone);
        indo_mBChange = (Indo_KeyboardButton) findViewById(R.id.xChange);
        indo_mBack = (Indo_KeyboardButton) findViewById(R.id.xBack);
        indo_mNum = (Indo_KeyboardButton) findViewById(R.id.xNum);
        indo_xLanguage = (Indo_KeyboardButton) findViewById(R.id.xLanguage);
        indo_xLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguageIndonesian();
            }
        });
        for (int i = 0; i < indo_mB.length; i++) {
            indo_mB[i].setOnClickListener(this);
            indo_mB[i].setTextSize(18);
            indo_mB[i].setTextColor(getResources().getColor(R.color.black));
        }
        indo_mBSpace.setOnClickListener(this);
        indo_mBSpace.setTextColor(getResources().getColor(R.color.black));
        indo_mBSpace.setTextSize(18);
        indo_mBdone.setOnClickListener(this);
        indo_mBdone.setTextColor(getResources().getColor(R.color.black));
        indo_mBdone.setTextSize(18);
        // The back key gets a touch listener wrapping isBack instead of a plain click listener.
        indo_mBack.setOnTouchListener(new Indo_RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                isBack(indo_mBack);
            }
        }));
        indo_mBack.setTextColor(getResources().getColor(R.color.black));
        indo_mBack.setTextSize(18);
        indo_mBChange.setOnClickListener(this);
        indo_mBChange.setTextColor(getResources().getColor(R.color.black));
        indo_mBChange.setTextSize(18);
        indo_mNum.setOnClickListener(this);
        indo_mNum.setTextColor(getResources().getColor(R.color.black));
        indo_mNum.setTextSize(15);
        indo_xLanguage.setTextColor(getResources().getColor(R.color.black));
        indo_xLanguage.setTextSize(18);

    }

    private void setFrowIndonesian() {

        // w = width / 10 - 10, so on a 1080 px screen each of the ten keys gets 98 px and the row
        // takes 980 px. The second argument, 30, is the same for every key in all rows.
        indo_w = indo_mWindowWidth / 10 - 10;
        indo_mB[0].setLayoutParams(indo_w, 30);
        indo_mB[1].setLayoutParams(indo_w,30);
        indo_mB[2].setLayoutParams(indo_w,30);
        indo_mB[3].setLayoutParams(indo_w, 30);
        indo_mB[4].setLayoutParams(indo_w, 30);
        indo_mB[5].setLayoutParams(indo_w, 30);
        indo_mB[6].setLayoutParams(indo_w, 30);
        indo_mB[7].setLayoutParams(indo_w, 30);
        indo_mB[8].setLayoutParams(indo_w, 30);
        indo_mB[9].setLayoutParams(indo_w, 30);
    }

    private void setSrowIndonesian() {

        // Same width as the top row, for nine keys: on 1080 px that is 9 x 98 = 882 px.
        indo_w = indo_mWindowWidth / 10 - 10;
        indo_mB[10].setLayoutParams(indo_w, 30);
        indo_mB[11].setLayoutParams(indo_w, 30);
        indo_mB[12].setLayoutParams(indo_w, 30);
        indo_mB[13].setLayoutParams(indo_w, 30);
        indo_mB[14].setLayoutParams(indo_w, 30);
        indo_mB[15].setLayoutParams(indo_w, 30);
        indo_mB[16].setLayoutParams(indo_w, 30);
        indo_mB[17].setLayoutParams(indo_w, 30);
        indo_mB[18].setLayoutParams(indo_w, 30);
    }

    private void setTrowIndonesian()
    {
        // w = width / 9 - 9; on 1080 px each of the seven letter keys gets 111 px and the back and
        // change keys 141 px each, 1059 px in all.
        indo_w = indo_mWindowWidth / 9 - 9;
        indo_mB[19].setLayoutParams(indo_w, 30);
        indo_mB[20].setLayoutParams(indo_w, 30);
        indo_mB[21].setLayoutParams(indo_w, 30);
        indo_mB[22].setLayoutParams(indo_w, 30);
        indo_mB[23].setLayoutParams(indo_w, 30);
        indo_mB[24].setLayoutParams(indo_w, 30);
        indo_mB[25].setLayoutParams(indo_w, 30);
        indo_mBack.setLayoutParams(indo_w + 30, 30);
        indo_mBack.setBackgroundResource(R.drawable.back_top_layout_hover);
        indo_mBChange.setLayoutParams(indo_w + 30, 30);
    }
    private void setForowIndonesian() {
        // w = width / 12 - 9; on 1080 px that is 81, giving space 486, number and done 111 each,
        // and language plus the two extra keys 81 each, 951 px in all.
        indo_w = indo_mWindowWidth / 12 - 9;
        indo_mBSpace.setLayoutParams(indo_w*6, 30);
        indo_mNum.setLayoutParams(indo_w + 30, 30);
        indo_xLanguage.setLayoutParams(indo_w,30);
        indo_mBdone.setLayoutParams(indo_w + 30, 30);
        indo_mBChange.setBackgroundResource(R.drawable.change);
        indo_mBdone.setBackgroundResource(R.drawable.hide_high);
        indo_mNum.setBackgroundResource(R.drawable.keyboard_mains);
        indo_mB[26].setLayoutParams(indo_w, 30);
        indo_mB[27].setLayoutParams(indo_w, 30);

    }
    /**
     * The dialog's item index maps onto indo_flagEnFl: index 0 sets it false and index 1 true, and
     * the current flag preselects the matching item. A choice rewires input at once through
     * enableHindiKeyboardIndonesian and is stored with commit(), which writes synchronously.
     */
    public void chooseLanguageIndonesian() {
        CharSequence[] keyboards = { "English Keyboard",
                "Filipino na keyboardsanskrit" };
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.select_keyboard));

        int defaultValue = indo_flagEnFl ? 1 : 0;
        alert.setSingleChoiceItems(keyboards, defaultValue,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int value) {
                        indo_flagEnFl = value ==0 ? false : true;
                        enableHindiKeyboardIndonesian();
                        indo_settings.edit().putBoolean("eng_filipino_flag", indo_flagEnFl).commit();
                        dialog.dismiss();
                    }
                });
        alert.show();
    }

    /**
     * Removes the last character of the whole text, not the one before the cursor, by clearing the
     * field and appending all but the final character. An empty field, or indo_isEdit false,
     * leaves the text unchanged.
     */
    private void isBack(View v) {
        if(indo_isEdit)
        {
            CharSequence cc = indo_edittxt.getText();
            if (cc != null && cc.length() > 0) {
                indo_edittxt.setText("");
                indo_edittxt.append(cc.subSequence(0, cc.length() - 1));
            }
        }

    }


    /**
     * With indo_flagEnFl true it hides the system keyboard and routes all keys and the edit text
     * to this activity. The edit text's touch listener returns true, consuming the touch so the
     * edit text's own touch handling does not run, and shows the custom keyboard instead. With the
     * flag false it removes those edit text listeners and hides the custom keyboard. The input
     * type is multi-line text in both branches.
     */
    public void enableHindiKeyboardIndonesian() {
        if (indo_flagEnFl) {
            indo_edittxt.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            hideDefaultKeyboardIndonesian();
            try {

                for (int i = 0; i < indo_mB.length; i++) {
                    indo_mB[i].setOnClickListener(this);
                }
                indo_mBSpace.setOnClickListener(this);
                indo_mBdone.setOnClickListener(this);
                indo_mBack.setOnClickListener(this);
                indo_mBChange.setOnClickListener(this);
                indo_mNum.setOnClickListener(this);


                indo_edittxt.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        hideKeyboardIndonesian();
                        enableKeyboardIndonesian();
                        return true;
                    }
                });
                indo_edittxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Any focus change, gain or loss, turns editing on.
                        indo_isEdit=true;
                    }
                });

                indo_edittxt.setOnClickListener(this);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            indo_edittxt.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            indo_edittxt.setOnTouchListener(null);
            indo_edittxt.setOnFocusChangeListener(null);
            indo_edittxt.setOnClickListener(null);
            disableKeyboardIndonesian();
        }
    }

    /**
     * Hides both containers and clears indo_Key; indo_Key2 is left as it was.
     */
    public void disableKeyboardIndonesian() {
        indo_Key = 0;
        indo_mLayout.setVisibility(View.GONE);
        indo_mKLayout.setVisibility(View.GONE);
    }

    /**
     * Sets lowercase labels from indo_sL; the tags that onClick appends are set separately by
     * changeSmallTagsIndonesian.
     */
    private void changeSmallLettersIndonesian() {
        indo_mBChange.setVisibility(View.VISIBLE);
        for (int i = 0; i < indo_sL.length; i++) {
            indo_mB[i].setText(indo_sL[i]);
        }
        indo_mNum.setTag(getResources().getString(R.string.word_insert_12));
    }

    /**
     * Tags each key with its lowercase character and marks the case key mLower, so its next press
     * goes to capitals.
     */
    private void changeSmallTagsIndonesian() {
        for (int i = 0; i < indo_sL.length; i++) {
            indo_mB[i].setTag(indo_sL[i]);
            indo_mBChange.setTag(mLower);
            indo_mNum.setTag("num");
        }
    }

    /**
     * Shows both containers and sets indo_Key to 1; called from the edit text's touch listener.
     */
    private void enableKeyboardIndonesian() {
        indo_Key = 1;
        indo_mLayout.setVisibility(View.VISIBLE);
        indo_mKLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every press vibrates for 100 ms. The case key flips case by its tag, done hides the custom
     * keyboard, back deletes, and the number key switches by its tag to symbols or back to
     * capitals. Any other view, including the character keys, space and the edit text, appends its
     * String tag.
     */
    @Override
    public void onClick(View v) {
        indo_vibe.vibrate(100);
        if (v == indo_mBChange) {
            if (indo_mBChange.getTag().equals(mUpper)) {
                changeSmallLettersIndonesian();
                changeSmallTagsIndonesian();
            } else if (indo_mBChange.getTag().equals(mLower)) {
                changeCapitalLettersIndonesian();
                changeCapitalTagsIndonesian();
            }
        }
        else if (v == indo_mBdone || v == indo_mBack || v == indo_mBChange
                || v == indo_mNum) {
            if (v == indo_mBdone) {
                disableKeyboardIndonesian();
            }
            else if (v == indo_mBack) {
                isBack(v);
            } else if (v == indo_mNum) {
                // nTag is read once before both tests, so after the first branch retags the key to
                // word_insert_abc the second test still sees "num", and one press switches only
                // once.
                String nTag = (String) indo_mNum.getTag();
                if (nTag.equals("num")) {
                    changeSyNuLettersIndonesian();
                    changeSyNuTagsIndonesian();
                    // The case key is unclickable while symbols are shown and becomes clickable
                    // again on leaving them, which always lands on capitals, not lowercase.
                    indo_mBChange.setClickable(false);
                }

                if (nTag.equals(getResources().getString(R.string.word_insert_abc))) {
                    indo_mBChange.setClickable(true);
                    changeCapitalLettersIndonesian();
                    indo_mBChange.setText("");
                    indo_mBChange.setBackgroundResource(R.drawable.change);
                    changeCapitalTagsIndonesian();

                }
            }

        } else {
            indo_isEdit = true;
            addText(v);
        }
    }

    /**
     * Tags the keys with symbols and retags the number key with the word_insert_abc string, which
     * onClick compares to go back to letters.
     */
    private void changeSyNuTagsIndonesian() {
        for (int i = 0; i < indo_nS.length; i++) {
            indo_mB[i].setTag(indo_nS[i]);
        }
        indo_mNum.setTag(getResources().getString(R.string.word_insert_abc));
        indo_mNum.setTextSize(15);
    }

    private void changeSyNuLettersIndonesian() {
        for (int i = 0; i < indo_nS.length; i++) {
            indo_mB[i].setText(indo_nS[i]);
        }
        indo_mNum.setText(getResources().getString(R.string.word_insert_abc));
        indo_mNum.setTextSize(15);
    }

    /**
     * Appends the key's tag at the end of the text; a null tag appends nothing, and the cast
     * requires any tag on a routed view to be a String.
     */
    private void addText(View v) {
        if(indo_isEdit)
        {
            String b = (String) v.getTag();
            if (b != null) {
                indo_edittxt.append(b);
            }

        }

    }

    /**
     * Sets capital labels from indo_cL and tags the case key mUpper, so its next press returns to
     * lowercase; the number key's label is reset as well.
     */
    private void changeCapitalLettersIndonesian() {
        indo_mBChange.setVisibility(View.VISIBLE);
        for (int i = 0; i < indo_cL.length; i++) {
            indo_mB[i].setText(indo_cL[i]);
        }
        indo_mBChange.setTag(mUpper);
        indo_mNum.setText(getResources().getString(R.string.word_insert_12));
    }

    private void changeCapitalTagsIndonesian() {
        for (int i = 0; i < indo_cL.length; i++) {
            indo_mB[i].setTag(indo_cL[i]);
            indo_mNum.setTag("num");
        }
    }
    /**
     * Each set has 28 entries, one per key in indo_mB; the loops run to the set's length, so a
     * shorter set leaves the last keys unchanged, and a longer one would index past indo_mB.
     */
    private String[] indo_sL = { "q", "w", "e", "r", "t", "y", "u", "i", "o",
            "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c",
            "v", "b", "n", "m", "@",".",};

    private String[] indo_cL = { "Q", "W", "E", "R", "T", "Y", "U", "I", "O",
            "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C",
            "V", "B", "N", "M",",","-" };

    private String[] indo_nS = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "0", "/", "~", "!", "\"", "#", "$", "&", "_", "(", ")", "'", "?",
            "\u00b4", "[", ";", ":", "=" ,"]"};
    Vibrator indo_vibe;

    /**
     * Measures the text with a Paint set to the requested size, colour and asset font, sizes a
     * bitmap to it, and draws the text with its baseline at -ascent. flg false, or fontname null
     * or "default", keeps the default typeface. The result is also kept in indo_txtImages, and
     * empty text gives a width of 1 px from the +1.
     */
    public Bitmap textBitmapIndonesian(String text, float textSize, int textColor,
                              boolean flg, String fontname) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        if (flg == true) {
            if (fontname != null && !fontname.equals("default")) {
                Typeface face = Typeface.createFromAsset(this.getAssets(),
                        "font/" + fontname + ".ttf");
                paint.setTypeface(face);
            }
        }
        float baseline = (int) -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 1.0f);
        // Example: with ascent -139.4 and descent 36.6, baseline is 139, height is int(175.6) =
        // 175, and the bitmap is created 173 px tall, 2 px less than the measured height.
        int height = (int) (baseline + paint.descent());
        Bitmap image = Bitmap.createBitmap(width, height - 2,
                Bitmap.Config.ARGB_8888);
        // With value 0 this returns a same-size bitmap with nothing visible, so the text is drawn
        // onto a fully transparent background.
        image = makeTransparentIndonesian(image, 0);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        indo_txtImages = image;
        return image;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the source size, holding the source drawn at paint alpha
     * value (0 to 255); with 0 the copy is fully transparent. The source bitmap is neither changed
     * nor recycled.
     */
    public Bitmap makeTransparentIndonesian(Bitmap src, int value) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap transBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(transBitmap);
        canvas.drawARGB(0, 0, 0, 0);

        // config paint
        final Paint paint = new Paint();
        paint.setAlpha(value);
        canvas.drawBitmap(src, 0, 0, paint);
        return transBitmap;
    }

    /**
     * Builds a shadow from the shape of bm. The mask first gets bm's coverage scaled to fit, then
     * SRC_OUT draws a copy shifted by (dx, dy) and keeps only the parts of that copy lying outside
     * the original, the rim that sticks out on the offset side. That rim is blurred by size
     * pixels, painted in color onto a new ARGB bitmap, and the unshifted text is drawn over it.
     */
    public Bitmap addShadowIndonesian(Bitmap bm, int dstHeight, int dstWidth, int color, int size, float dx, float dy, String fontname, boolean flg) {
        // ALPHA_8 keeps coverage only. When it is drawn onto ret below, the paint colour supplies
        // the shadow colour.
        Bitmap mask = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8);
        Matrix scaleToFit = new Matrix();
        RectF src = new RectF(0, 0, bm.getWidth(), bm.getHeight());
        // Shrinking the fit rectangle by dx and dy keeps the shifted copy inside the bitmap: its
        // far edge lands at most at dstWidth - dx + dx = dstWidth.
        RectF dst = new RectF(0, 0, dstWidth - dx, dstHeight - dy);
        scaleToFit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        Matrix dropShadow = new Matrix(scaleToFit);
        dropShadow.postTranslate(dx,dy);
        Canvas maskCanvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskCanvas.drawBitmap(bm, scaleToFit, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // With dx and dy both 0 the two copies coincide, so only partly covered edge pixels
        // survive (an edge pixel of alpha 0.5 keeps 0.5 x 0.5 = 0.25), and almost no shadow shows.
        maskCanvas.drawBitmap(bm, dropShadow, paint);
        BlurMaskFilter filter = new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setMaskFilter(filter);
        paint.setFilterBitmap(true);
        if (flg == true) {
            if (fontname != null && !fontname.equals("default")) {
                Typeface face = Typeface.createFromAsset(this.getAssets(),
                        "font/" + fontname + ".ttf");
                paint.setTypeface(face);
            }
        }
        Bitmap ret = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas retCanvas = new Canvas(ret);
        retCanvas.drawBitmap(mask, 0, 0, paint);
        retCanvas.drawBitmap(bm, scaleToFit, null);
        // The mask is recycled at once because only ret and bm are used after this point.
        mask.recycle();
        return ret;
    }

    Typeface indo_font;
    SeekBar indo_Opacity_seekBarheight, indo_Opacity_seekBarwidth;
    /**
     * Last progress / 10 of the two seek bars; as fields they start at 0 and keep their values
     * from one dialog to the next.
     */
    int indo_heightseek, indo_widthseek;

    /**
     * Renders the current text into indo_bmap, previews its shadow, and re-renders the preview
     * from that same indo_bmap on each seek-bar move. Done applies the chosen typeface, colour and
     * a shadow layer to the edit text; Cancel only dismisses.
     */
    void openDialog3dIndonesian() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Clearing these flags lets the dialog window take focus and work with the input method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.indo_seek);
        indo_showimg = (ImageView)dialog.findViewById(R.id.showimg);
        indo_textString = indo_edittxt.getText().toString();
        TextView seekheight = (TextView) dialog.findViewById(R.id.seekheight);
        TextView seekwidth = (TextView) dialog.findViewById(R.id.seekwidth);
        TextView donedia= (TextView) dialog.findViewById(R.id.donedia);
        TextView canceldia = (TextView) dialog.findViewById(R.id.canceldia);
        seekheight.setTypeface(indo_font);
        seekwidth.setTypeface(indo_font);
        donedia.setTypeface(indo_font);
        canceldia.setTypeface(indo_font);


        indo_bmap = textBitmapIndonesian(indo_textString, indo_lastfontsize, indo_lastcolor, true, indo_lastfont);

        indo_shadow = addShadowIndonesian(indo_bmap, indo_bmap.getHeight(), indo_bmap.getWidth(), indo_colorthree,4,indo_dx,indo_dy, indo_lastfont, true );
        indo_showimg.setImageBitmap(indo_shadow);


        indo_mcolorbgSlider = (Indo_ColorSeekBar) dialog.findViewById(R.id.colorbgSlider);
        indo_mcolorbgSlider.setBarHeight(7);
        indo_mcolorbgSlider.setShowAlphaBar(false);
        indo_mcolorbgSlider.setMaxPosition(100);
        // The slider only updates indo_colorthree; the preview is not redrawn until a seek bar
        // moves.
        indo_mcolorbgSlider.setOnColorChangeListener(new Indo_ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                indo_colorthree=indo_mcolorbgSlider.getColor();
            }
        });


        // Found by id seekBarwidth but drives the horizontal offset indo_dx; progress 37 gives 37
        // / 10 = 3 px.
        indo_Opacity_seekBarheight= (SeekBar) dialog.findViewById(R.id.seekBarwidth);
        // setProgress runs before the listener is attached, so the starting value of 30 neither
        // changes indo_dx nor redraws the preview.
        indo_Opacity_seekBarheight.setProgress(30);
        indo_Opacity_seekBarheight.setMax(100);
        indo_Opacity_seekBarheight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar arg0) {

            }
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int Progress, boolean arg2) {

                indo_heightseek=Progress/10;
                indo_dx=indo_heightseek;
                indo_shadow = addShadowIndonesian(indo_bmap, indo_bmap.getHeight(), indo_bmap.getWidth(), indo_colorthree,4,indo_dx,indo_dy,indo_lastfont,true );
                indo_showimg.setImageBitmap(indo_shadow);
            }
        });

        // Found by id seekBarheight but drives the vertical offset indo_dy, by the same progress /
        // 10 rule.
        indo_Opacity_seekBarwidth = (SeekBar) dialog.findViewById(R.id.seekBarheight);
        indo_Opacity_seekBarwidth.setProgress(30);
        indo_Opacity_seekBarwidth.setMax(100);
        indo_Opacity_seekBarwidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar arg0) {

            }
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int Progress, boolean arg2) {

                indo_widthseek=Progress/10;
                indo_dy=indo_widthseek;
                indo_shadow = addShadowIndonesian(indo_bmap, indo_bmap.getHeight(), indo_bmap.getWidth(), indo_colorthree,4,indo_dx,indo_dy,indo_lastfont,true );
                indo_showimg.setImageBitmap(indo_shadow);
            }
        });

        indo_done3d =(LinearLayout) dialog.findViewById(R.id.done3d);
        indo_cancel3d =(LinearLayout) dialog.findViewById(R.id.cancel3d);
        indo_done3d.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                indo_dx=indo_heightseek;
                indo_dy=indo_widthseek;
                indo_textString = indo_edittxt.getText().toString();

                indo_textbg.setText(indo_textString);


                indo_edittxt.setTypeface(indo_chosenTypeface);

                indo_edittxt.setTextColor(indo_lastcolor);

                indo_textbg.setVisibility(View.GONE);



                // The edit text's own shadow uses a fixed 1 px radius and 5 px offset in
                // indo_colorthree, not indo_dx and indo_dy; only the saved bitmap uses those
                // offsets.
                indo_edittxt.setShadowLayer(1, 5.0f, 5.0f, indo_colorthree);

                indo_edittxt.bringToFront();



                dialog.dismiss();
            }
        });
        indo_cancel3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel keeps offsets already set by dragging, because the seek-bar listeners
                // write indo_dx and indo_dy directly.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts at blue on a flower wheel. A pick changes nothing until OK, which sets both the edit
     * text's colour and indo_lastcolor for the saved bitmap; Cancel changes nothing.
     */
    public void Open_ColorPickernewIndonesian() {

        ColorPickerDialogBuilder
                .with(this)
                .setTitle(getResources().getString(R.string.color_picker_title))
                .initialColor(Color.BLUE)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })

                .setPositiveButton(getResources().getString(R.string.color_picker_ok), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        indo_edittxt.setTextColor(selectedColor);
                        indo_lastcolor=selectedColor;
                    }
                })
                .setNegativeButton(getResources().getString(R.string.color_picker_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    /**
     * Back closes one thing per press: the custom keyboard if indo_Key is 1, else the system
     * keyboard if indo_Key2 is 1, and only then leaves. On leaving it clears the static indo_bmap,
     * so this screen leaves no bitmap behind; indo_saveflag is not touched.
     */
    @Override
    public void onBackPressed() {

        if (indo_Key == 1)
        {
            disableKeyboardIndonesian();
        }
        else if(indo_Key2==1)
        {
            hideDefaultKeyboardIndonesian();
        }
        else
         {
            super.onBackPressed();

            indo_bmap = null;

            finish();

        }
    }

}
