package com.fenrilia.herpetologas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.fenrilia.herpetologas.database.ItemSeeder;

public class Launcher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // resetDatabase and then populate run on each launch, before Core opens the repository for
        // reading.
        ItemSeeder seeder = new ItemSeeder(this.getApplicationContext());
        seeder.resetDatabase();
        seeder.populate();

        // The typeface is loaded here because Core's static typefaces are not set until Core's
        // onCreate runs.
        Typeface bookTypeface = Typeface.createFromAsset(getAssets(), "gentona-book.otf");

        TextView copyright = (TextView) findViewById(R.id.copyright);
        copyright.setTypeface(bookTypeface);

        // Core starts 1500 ms later and Launcher finishes, so back on Core's root leaves the app.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getApplicationContext(), Core.class));
                finish();
            }
        }, 1500);
    }

}
