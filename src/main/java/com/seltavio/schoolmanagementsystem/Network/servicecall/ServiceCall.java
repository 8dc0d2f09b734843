/*
 * Each static method packs its arguments into a HashMap of form fields and logs that map under the
 * method's name through HashMapLog. It then returns the matching APIInterface call, unsent.
 * getApiInterface builds the interface from ApiClient's Retrofit instance on every call, so the
 * builders keep no state of their own between calls.
 */
package com.seltavio.schoolmanagementsystem.Network.servicecall;

import android.content.Context;

import com.example.myapplication.admgmt.utils.network.ApiClient;
import com.seltavio.schoolmanagementsystem.Network.HashMapLog;
import com.seltavio.schoolmanagementsystem.Network.apiinterface.APIInterface;
import com.seltavio.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse;
import com.seltavio.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Static builders of APIInterface calls. Each returns a Call that is not yet sent; the caller
 * enqueues it and checks the response itself.
 */
public class ServiceCall {

    public static Call<BatchListBaseResponse> callGetBatchList(Context context, String authId,
                                                               String authToken, String userType,
                                                               String instituteId) {
        // The keys are the server's field names. A null argument is stored as a null value, since
        // HashMap allows it.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("authId", authId);
        hashMap.put("authToken", authToken);
        hashMap.put("userType", userType);
        hashMap.put("instituteId", instituteId);
        HashMapLog.getHashMapLog("callGetBatchList", hashMap);
        return getApiInterface().postBatchList(hashMap);
    }

    /**
     * This sends the same four fields as callGetBatchList, but to the about-us endpoint.
     */
    public static Call<AboutUsBaseResponse> callAboutUsDetail(Context context, String authId,
                                                              String authToken, String userType,
                                                              String instituteId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("authId", authId);
        hashMap.put("authToken", authToken);
        hashMap.put("userType", userType);
        hashMap.put("instituteId", instituteId);
        HashMapLog.getHashMapLog("callAboutUsDetail", hashMap);
        return getApiInterface().postAboutUsDetail(hashMap);
    }

    /**
     * Retrofit's create makes a new proxy each time. ApiClient is Kotlin, so Java reaches its
     * factory through the Companion object.
     */
    private static APIInterface getApiInterface() {
        return ApiClient.Companion.getApiClient().create(APIInterface.class);
    }
}
