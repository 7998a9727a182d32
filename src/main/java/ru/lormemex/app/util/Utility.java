/*
 * Static helpers used across the app: lenient integer parsing, finding the activity behind a
 * context, a login check, preferences opened for several processes, Russian word agreement for
 * goods counts, dp and pixel conversion, and date formatting. The helpers share no state, and only
 * isUserLoggedIn calls another of them.
 */
package ru.lormemex.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;

public class Utility {

    /**
     * Парсится строка в целое число, если не удалось - возращается единица (значение по
     * умолчанию).
     * @param numberAsString Входная строка с числом
     * @return Число или значение по умолчанию (единица, если не удалось спарсить).
     */
    public static int parseWithDefault(String numberAsString) {
        // Invalid or null input keeps this default, so both "abc" and "" yield 1.
        int number = 1;
        try {
            number = Integer.parseInt(numberAsString);
        } catch (NumberFormatException e) {
            // Nothing
        }
        return number;
    }

    public static AppCompatActivity getMainActivity(Context context) {
        // Follows getBaseContext through the wrappers and stops at the first Activity. A context
        // that is not a wrapper, or a chain with no activity, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Вычисление, вошел ли пользователь в аккаунт
     * @param context Контекст
     * @return {@code true} - Залогинился, иначе - {@code false}
     */
    public static boolean isUserLoggedIn(Context context) {
        MainActivity activity = (MainActivity)getMainActivity(context);
        // The context must lead to a MainActivity; with no activity the result is null and this
        // call throws.
        return activity.isUserLoggedIn();
    }

    /**
     * Return the default {@link SharedPreferences} that work in this app's prefs
     * cross multi-process.
     */
    public static SharedPreferences getDefaultSharedPreferencesMultiProcess(Context context) {
        // The file name matches the standard default preferences name, so the same values are read
        // with the multi-process flag added.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static String getTextAmount(Context context, int amount) {
        // Only the last two digits decide the word: 21 gives tovar, 11 gives tovarov, 23 gives
        // tovara and 112 gives tovarov because 12 is in the teens. A negative amount leaves a
        // negative remainder and falls through to tovarov.
        int lastTwoDigits = amount % 100;
        int id;
        if (lastTwoDigits % 10 == 1) {
            if (lastTwoDigits == 11) id = R.string.tovarov; else id = R.string.tovar;
        } else if (lastTwoDigits % 10 == 2 || lastTwoDigits % 10 == 3 || lastTwoDigits % 10 == 4) {
            if (lastTwoDigits / 10 == 1) id = R.string.tovarov; else id = R.string.tovara;
        } else
            id = R.string.tovarov;
        return amount + " " + context.getResources().getString(id);
    }

    public static float convertDpToPixel(Context context, float dp){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.density);
        // The 0.5 is added but nothing truncates it, so at density 2 an input of 10 dp returns
        // 20.5.
        return px + 0.5f;
    }

    public static int convertPxToDp(Context context, int px){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The scale comes from the physical xdpi, not the density: at xdpi 320 the divisor is 2,
        // so 100 px gives 50.
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static String getDate(Date date) {
        String s;
        if (date == null) {
            s = "";
        } else {
            // A new formatter on each call uses the default locale, giving a day without a leading
            // zero and the full month name; a null date gives an empty string.
            DateFormat df = new SimpleDateFormat("d MMMM yyyy");
            s = df.format(date);
        }
        return s;
    }
}
