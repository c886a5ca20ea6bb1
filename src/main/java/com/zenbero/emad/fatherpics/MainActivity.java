/*
 * Main screen: lists the pictures under the assets folder "img" in a two-column grid and passes
 * only their count to MyAdapter. Its single menu entry opens FavActivity.
 */
package com.zenbero.emad.fatherpics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.zenbero.emad.fatherpics.adapter.MyAdapter;

import java.io.IOException;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int listsize = 0;
        // If listing the assets fails, the error is logged and listsize stays 0, so the adapter is
        // still built, with a count of 0.
        try {
            listsize = getAssets().list("img").length;
        } catch (IOException e) {
            Log.e("img", "list", e);
        }
        recyclerView.setAdapter(new MyAdapter(this, listsize));
        setContentView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.favourites);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, FavActivity.class));
        return true;
    }
}
