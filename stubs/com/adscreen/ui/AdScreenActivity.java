// Stand-in for the ad library's full-screen ad: it opens with the ad payload and, offline and
// unpaid, shows no ad and closes at once.
package com.adscreen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AdPayload;

public class AdScreenActivity extends Activity {

    public static void launch(Context context, AdPayload payload) {
        context.startActivity(new Intent(context, AdScreenActivity.class)
                .putExtra("payload", payload).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
