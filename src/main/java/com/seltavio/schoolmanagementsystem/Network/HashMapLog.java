package com.seltavio.schoolmanagementsystem.Network;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HashMapLog {

    private static String TAG = "HashMapLog";

    /**
     * Writes one verbose log line per map entry, each prefixed with urlName, leaving out the
     * user's credentials (authId and authToken). The lines follow
     * HashMap iteration order, not insertion order. An empty map logs nothing, and a null map
     * throws NullPointerException.
     */
    public static void getHashMapLog(String urlName, HashMap<String, String> paramsHashMap) {
        Set<Map.Entry<String, String>> set = paramsHashMap.entrySet();
        ArrayList<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(set);
        for (Map.Entry<String, String> entry : list) {
            if (entry.getKey().equals("authId") || entry.getKey().equals("authToken")) {
                continue;
            }
            Log.v(TAG, "  "+urlName + " --- > " + entry.getKey() + " : " + entry.getValue());
        }
    }
}
