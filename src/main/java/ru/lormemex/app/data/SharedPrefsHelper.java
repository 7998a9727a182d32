/*
 * Wraps one shared SharedPreferences file that holds login state, sync flags and timestamps, the
 * user name and user string, and one-shot flags for on-screen guides. Preference getters read with
 * a fixed default, and most setters write one key through apply(), so readers see the new value at
 * once while the disk write happens later. The password is the exception: it lives in the Android
 * AccountManager on the sync account from GardSyncAdapter. The constructor moves any password
 * still held in the preferences file there.
 */
package ru.lormemex.app.data;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import ru.lormemex.app.sync.GardSyncAdapter;

public class SharedPrefsHelper {

    /**
     * Static, so the first constructor call opens the file, and every later instance reuses that
     * same object whatever Context it receives.
     */
    private static SharedPreferences sharedPreferences;
    private final Context context;
    private final static String MY_PREFS = "MY_PREFS";
    /**
     * These strings are the keys already stored on devices; renaming one leaves its stored value
     * unread and makes the getter fall back to its default.
     */
    private final static String IS_LOGGED_IN = "IS_LOGGED_IN";
    private final static String IS_IN_SYNC ="IsInSync";
    private final static String NEEDS_SYNC = "needsSync";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String LAST_SYNC_UPDATE ="lastSyncUpdate";
    private static final String USER = "user";
    private static final String LAST_BACK_END_UPDATE = "last_back_end_update";
    private static final String FIRST_NEWS_GUIDE_WAS_SHOWN = "first_news_guide_was_shown";
    private static final String SECOND_NEWS_GUIDE_WAS_SHOWN = "second_news_guide_was_shown";
    private static final String GOODS_FRAGMENT_FILTERS_GUIDE_WAS_SHOWN = "goods_fragment_filters_guide_was_shown";
    private static final String GOODS_FRAGMENT_COMPARE_GUIDE_WAS_SHOWN = "goods_fragment_compare_guide_was_shown";
    private static final String GOODS_FRAGMENT_TO_CART_GUIDE_WAS_SHOWN = "goods_fragment_to_cart_guide_was_shown";
    private static final String FILTERS_FRAGMENT_GUIDE_WAS_SHOWN = "filters_fragment_guide_was_shown";
    private static final String GOODS_ITEM_FRAGMENT_INTRO_GUIDE_WAS_SHOWN = "goods_item_fragment_intro_guide_was_shown";
    private static final String GOODS_ITEM_FRAGMENT_CERTIFICATE_DRAWING_GUIDE_WAS_SHOWN = "goods_item_fragment_certificate_drawing_guide_was_shown";

    /**
     * Suppresses the lint check on the mode constant passed to getSharedPreferences below.
     */
    @SuppressLint("WrongConstant")
    public SharedPrefsHelper(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(MY_PREFS, Context.MODE_MULTI_PROCESS);
        }
        this.context = context;
        // A password kept in these preferences by an earlier version moves to the sync account.
        if (sharedPreferences.contains(PASSWORD)) {
            // setPassword also removes PASSWORD with apply(), which updates the in-memory copy at
            // once, so later constructors find no key and skip this move.
            setPassword(sharedPreferences.getString(PASSWORD, null));
        }
    }

    public boolean getLoggedInMode(){
        return sharedPreferences.getBoolean(IS_LOGGED_IN,false);
    }

    public boolean isInSync() {
        return sharedPreferences.getBoolean(IS_IN_SYNC, false);
    }

    /**
     * Defaults to true, so before anything is stored, a fresh install reports that a sync is
     * needed.
     */
    public boolean needsSync() {
        return sharedPreferences.getBoolean(NEEDS_SYNC, true);
    }

    public String getUserName(){
        return sharedPreferences.getString(USERNAME,null);
    }

    /**
     * The password is kept by Android's account store on the sync account, not in these
     * preferences.
     */
    public String getPassword(){
        return AccountManager.get(context).getPassword(GardSyncAdapter.getSyncAccount(context));
    }

    /**
     * Zero, the default, stands for no successful update yet; setNeedsSync(true) resets it to
     * zero.
     */
    public long getLastSuccessfulUpdateTime() {
        return sharedPreferences.getLong(LAST_SYNC_UPDATE,0);
    }

    public long getLastUpdate() {
        return sharedPreferences.getLong(LAST_BACK_END_UPDATE,0);
    }

    public String getUser(){
        return  sharedPreferences.getString(USER,null);
    }

    /**
     * Each guide flag below reads false until its setter stores true, and nothing in this class
     * stores false again, so once set a flag stays true until the app's data is cleared.
     */
    public boolean firstNewsGuideWasShown(){
        return  sharedPreferences.getBoolean(FIRST_NEWS_GUIDE_WAS_SHOWN,false);
    }

    public void setFirstNewsGuideWasShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FIRST_NEWS_GUIDE_WAS_SHOWN, true);
        editor.apply();
    }

    public boolean secondNewsGuideWasShown(){
        return  sharedPreferences.getBoolean(SECOND_NEWS_GUIDE_WAS_SHOWN,false);
    }

    public void setSecondNewsGuideWasShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SECOND_NEWS_GUIDE_WAS_SHOWN, true);
        editor.apply();
    }

    public boolean goodsFragmentFiltersGuideWasShown(){
        return  sharedPreferences.getBoolean(GOODS_FRAGMENT_FILTERS_GUIDE_WAS_SHOWN,false);
    }

    public void setGoodsFragmentFiltersGuideWasShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GOODS_FRAGMENT_FILTERS_GUIDE_WAS_SHOWN, true);
        editor.apply();
    }

    public boolean goodsFragmentCompareGuideWasShown(){
        return  sharedPreferences.getBoolean(GOODS_FRAGMENT_COMPARE_GUIDE_WAS_SHOWN,false);
    }

    public void setGoodsFragmentCompareGuideWasShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GOODS_FRAGMENT_COMPARE_GUIDE_WAS_SHOWN, true);
        editor.apply();
    }

    public boolean goodsFragmentToCartGuideWasShown(){
        return  sharedPreferences.getBoolean(GOODS_FRAGMENT_TO_CART_GUIDE_WAS_SHOWN,false);
    }

    public void setGoodsFragmentToCartGuideWasShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GOODS_FRAGMENT_TO_CART_GUIDE_WAS_SHOWN, true);
        editor.apply();
    }

    public boolean filtersFragmentGuideWasShown(){
        return  sharedPreferences.getBoolean(FILTERS_FRAGMENT_GUIDE_WAS_SHOWN,false);
    }

    public void setFiltersFragmentGuideWasShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FILTERS_FRAGMENT_GUIDE_WAS_SHOWN, true);
        editor.apply();
    }

    public boolean goodsItemFragmentIntroGuideWasShown(){
        return  sharedPreferences.getBoolean(GOODS_ITEM_FRAGMENT_INTRO_GUIDE_WAS_SHOWN,false);
    }

    public void setGoodsItemFragmentIntroGuideWasShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GOODS_ITEM_FRAGMENT_INTRO_GUIDE_WAS_SHOWN, true);
        editor.apply();
    }

    public boolean goodsItemFragmentCertificateDrawingGuideWasShown(){
        return  sharedPreferences.getBoolean(GOODS_ITEM_FRAGMENT_CERTIFICATE_DRAWING_GUIDE_WAS_SHOWN,false);
    }

    public void setGoodsItemFragmentCertificateDrawingGuideWasShown(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GOODS_ITEM_FRAGMENT_CERTIFICATE_DRAWING_GUIDE_WAS_SHOWN, true);
        editor.apply();
    }

    /**
     * Only flips the flag; it leaves the user name, the user string and the stored password as
     * they are.
     */
    public void setLoggedInMode(boolean loggedInMode){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_LOGGED_IN,loggedInMode);
        editor.apply();
    }

    /**
     * isInSync() reads false by default, so a missing key counts as not in sync.
     */
    public void setInSync(boolean inSync) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_IN_SYNC, inSync);
        editor.apply();
    }

    /**
     * Asking for a sync first zeroes both timestamps, so getLastUpdate() and
     * getLastSuccessfulUpdateTime() return 0 as if nothing had been fetched. Passing false only
     * writes the flag and keeps both timestamps. The three keys are written by three separate
     * apply() calls, not as one edit.
     */
    public void setNeedsSync(boolean needsSync){
        if (needsSync){
            setLastUpdate(0);
            setLastSuccesfulUpdateTime(0);
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(NEEDS_SYNC, needsSync);
        editor.apply();
    }

    public void setUserName(String username){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USERNAME, username);
        editor.apply();
    }

    /**
     * Stores the password on the sync account first, then drops any old copy in the file, so
     * afterwards the preferences no longer hold it.
     */
    public void setPassword(String password){
        AccountManager.get(context).setPassword(GardSyncAdapter.getSyncAccount(context), password);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(PASSWORD);
        editor.apply();
    }

    public void setLastSuccesfulUpdateTime(long lastSuccesfulUpdateTime) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LAST_SYNC_UPDATE, lastSuccesfulUpdateTime);
        editor.apply();
    }

    public void setLastUpdate(long lastUpdate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(LAST_BACK_END_UPDATE,lastUpdate);
        editor.apply();
    }

    /**
     * Stores the user as a plain string; getUser() returns null until this is called.
     */
    public void setUser(String user){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER,user);
        editor.apply();
    }

}
