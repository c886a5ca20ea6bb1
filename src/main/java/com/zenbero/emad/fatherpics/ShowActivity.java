/*
 * Shows one picture from the assets folder "img" in a full-screen ImageView and lets the user add
 * it to the favourites kept in the "fav" preferences. onCreate resolves the file name from the
 * intent's "page" and "flag" extras and keeps it in the name field. Adding a favourite later
 * strips ".jpg" from that field, so the menu action relies on onCreate having run first.
 */
package com.zenbero.emad.fatherpics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class ShowActivity extends Activity {

    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView img = new ImageView(this);
        setContentView(img);
        int page = getIntent().getIntExtra("page", 0);
        try {
            // flag 1 comes from FavMyAdapter: page is then the picture's number, else its index.
            if (getIntent().getIntExtra("flag", 0) == 1) {
                name = page + ".jpg";
            } else {
                // Here page is a position in the asset listing, e.g. page 1 gives the second
                // listed file.
                name = getAssets().list("img")[page];
            }
            // A file that does not exist, such as "img/9.jpg" for a favourite "9", makes open
            // throw; the error is logged and the ImageView stays empty.
            InputStream in = getAssets().open("img/" + name);
            img.setImageDrawable(Drawable.createFromStream(in, null));
            in.close();
        } catch (IOException e) {
            Log.e("img", name, e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.add_favourite);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences prefs = getSharedPreferences("fav", MODE_PRIVATE);
        // The set returned by getStringSet must not be modified in place, so it is copied before
        // the new entry is added.
        Set<String> favs = new HashSet<>(prefs.getStringSet("fav", new HashSet<String>()));
        // For example, "3.jpg" is stored as "3"; adding a name that is already there leaves the
        // set unchanged.
        favs.add(name.replace(".jpg", ""));
        prefs.edit().putStringSet("fav", favs).apply();
        Toast.makeText(this, R.string.favourite_added, Toast.LENGTH_SHORT).show();
        return true;
    }
}
