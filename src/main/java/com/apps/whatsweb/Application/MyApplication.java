/*
 * The Application subclass runs once per process, before any activity. In onCreate it swaps the
 * MONOSPACE typeface for an asset font and initializes AdPreferences twice, first without and then
 * with the application context. attachBaseContext installs MultiDex before onCreate, so classes
 * from secondary dex files can load. Static helpers build a timestamped video file path, ask for
 * one runtime permission from an Activity, and make a time-based image file name.
 */
package com.apps.whatsweb.Application;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.ActivityCompat;

import com.apps.whatsweb.R;
import com.apps.whatsweb.utils.AdPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyApplication extends MultiDexApplication {


    /**
     * The field is public, static and not final, so any class can read it or replace it for the
     * rest of the process.
     */
    public static   String scriptUrl="https://cdn.example/scripts/web-script.txt";


    @Override
    public void onCreate() {
        super.onCreate();
        String tvFontFamilyKey = "MONOSPACE"; //Font family name to override.
        String fontFontPath = "Fonts/maian.ttf"; //Font family asset file path.

        // This runs before any view is inflated, so text drawn in the MONOSPACE family should
        // already use maian.ttf.
        FontHelper.applyFont(this, tvFontFamilyKey, fontFontPath);
        AdPreferences.init();
        AdPreferences.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes secondary dex
        // classes loadable by the time onCreate and AdPreferences need them.
        MultiDex.install(this);
    }

    public static File createVideoFile(Context context){
        //yyyyMMdd_HHmmss
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is VID_ followed by the pattern's digits and .mp4, so two calls within the same
        // second give the same name.
        String videoFileName = "VID_" + timeStamp + ".mp4";

        File file = null;

        // The path goes under the app_name folder on shared storage only when that storage is
        // mounted; otherwise it falls back to the app's private files directory. In both cases
        // only a path is returned and no file is created.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ){

            // The result of mkdirs is ignored; it is false both when the folder already exists and
            // when creation fails.
            new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name) + "/").mkdirs();

            file = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name) + "/", videoFileName);
        }else {
            file = new File(context.getFilesDir(), videoFileName);
        }

        return file;
    }

    /**
     * Both branches ask under requestCode; context must be an Activity or the cast throws.
     */
    public static void requestPermission(Context context,String permission , int requestCode){

        if(ActivityCompat.shouldShowRequestPermissionRationale((Activity)context,permission)){
            ActivityCompat.requestPermissions((Activity)context, new String[]{permission}, requestCode);
        }else {
            ActivityCompat.requestPermissions((Activity)context,new String[]{permission},requestCode);
        }
    }
    public static String createImageFileName(){
        // The name comes from System.currentTimeMillis, so two calls in the same millisecond
        // produce the same name.
        return "WcanMessanger"+System.currentTimeMillis()+".jpg";
    }
}
