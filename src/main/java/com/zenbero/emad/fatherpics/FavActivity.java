/*
 * Shows the saved favourites as a two-column grid, reading the string set stored under key "fav"
 * in the private "fav" preferences and handing a copy of it, as a list, to FavMyAdapter.
 */
package com.zenbero.emad.fatherpics;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenbero.emad.fatherpics.adapter.FavMyAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class FavActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // An ArrayList is built from the set because the adapter takes a list, so row order
        // follows the set's iteration order; when nothing is saved the default empty set gives an
        // empty list.
        recyclerView.setAdapter(new FavMyAdapter(this, new ArrayList<>(
                getSharedPreferences("fav", MODE_PRIVATE).getStringSet("fav", new HashSet<String>()))));
        setContentView(recyclerView);
    }
}
