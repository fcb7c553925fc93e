/*
 * Wraps the app's default SharedPreferences with typed getters and setters, each under its own
 * key: a first-run flag, a date string, four numbered flags and a rate flag. Flags default to
 * false and the date to an empty string. Every setter commits synchronously.
 */
package com.alririo.aadharcardpeloan;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingStore {
    private SharedPreferences pref;
    /**
     * Cached by getInstance, which builds it from the first caller's context and returns it to
     * every later caller, whatever context they pass.
     */
    public static SettingStore store;


    private String PRE_FirstTime = "firsttime";
    private String PRE_currDate = "date";

    private String PRE_One = "one";
    private String PRE_Two = "two";
    private String PRE_Three = "three";
    private String PRE_Four = "four";

    private String PRE_Rate = "rate";


    /**
     * Public, so callers may also build separate instances; every instance reads the same default
     * preferences file.
     */
    public  SettingStore(Context c){
        pref= PreferenceManager.getDefaultSharedPreferences(c);
    }
    public static SettingStore getInstance(Context c){
        if (store==null)
            store=new SettingStore(c);
        return store;
    }


    public boolean getPRE_FirstTime(){
        return pref.getBoolean(PRE_FirstTime,false);
    }
    public void setPRE_FirstTime(boolean b){
        // commit() writes on the calling thread and returns after the write. Its boolean result is
        // not used.
        pref.edit().putBoolean(PRE_FirstTime,b).commit();
    }

    public String getPRE_currDate(){
        return pref.getString(PRE_currDate,"");
    }
    public void setPRE_currDate(String d){
        pref.edit().putString(PRE_currDate,d).commit();
    }

    public boolean getPRE_One(){
        return pref.getBoolean(PRE_One,false);
    }
    public void setPRE_One(boolean b){
        pref.edit().putBoolean(PRE_One,b).commit();
    }
    public boolean getPRE_Two(){
        return pref.getBoolean(PRE_Two,false);
    }
    public void setPRE_Two(boolean b){
        pref.edit().putBoolean(PRE_Two,b).commit();
    }
    public boolean getPRE_Three(){
        return pref.getBoolean(PRE_Three,false);
    }
    public void setPRE_Three(boolean b){
        pref.edit().putBoolean(PRE_Three,b).commit();
    }
    public boolean getPRE_Four(){
        return pref.getBoolean(PRE_Four,false);
    }
    public void setPRE_Four(boolean b){
        pref.edit().putBoolean(PRE_Four,b).commit();
    }

    public boolean getPRE_Rate(){
        return pref.getBoolean(PRE_Rate,false);
    }
    public void setPRE_Rate(boolean b){
        pref.edit().putBoolean(PRE_Rate,b).commit();
    }
}
