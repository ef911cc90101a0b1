/*
 * Sends a sighting asynchronously through the shared SightingApi and shows a toast when it does
 * not go through. The single instance keeps the application context, so toasts can still be shown
 * from the callbacks after the calling screen has gone.
 */
package com.fenrilia.herpetologas.helpers;

import android.content.Context;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SightingSubmitter {

    private Context context;
    private SightingApi api;
    private static SightingSubmitter instance;

    private SightingSubmitter(Context context) {
        this.context = context;
        this.api = ApiClient.getInstance(context).getApi();
    }

    public static synchronized SightingSubmitter getInstance(Context context) {
        if (instance == null) {
            instance = new SightingSubmitter(context.getApplicationContext());
        }
        return instance;
    }

    public void send(String comment, String latitude, String longitude) {
        // enqueue returns at once. On Android, Retrofit runs the callbacks on the main thread,
        // which the toasts need.
        Call<Void> call = api.submitSighting(comment, latitude, longitude);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A response with an unsuccessful HTTP status lands here. A successful send shows
                // nothing.
                if (!response.isSuccess()) {
                    System.out.println("Error ror ror ror");
                    Toast.makeText(context, "Nepavyko prane\u0161ti!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // onFailure covers network or I/O errors where no response arrived, so it shows a
                // different message from the status-code case.
                Toast.makeText(context, "Įjunkite internetą!", Toast.LENGTH_LONG).show();

            }
        });
    }
}
