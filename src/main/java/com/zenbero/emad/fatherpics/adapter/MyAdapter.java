/*
 * Shows the pictures in the assets folder img by their position in that folder's listing. The row
 * count comes from the constructor argument rather than from the folder. Each bind lists the
 * folder again and loads the entry at the row's position. Tapping a row shows the preloaded
 * interstitial ad if it is ready, then opens ShowActivity with that position as "page".
 */
package com.zenbero.emad.fatherpics.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenbero.emad.fatherpics.R;
import com.zenbero.emad.fatherpics.ShowActivity;

import java.io.IOException;
import java.io.InputStream;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.RecyclerVH> {


    private String[] imgs;
    Context c;
    /**
     * Must not exceed the number of files in img, or imgs[position] throws
     * ArrayIndexOutOfBoundsException for the extra rows.
     */
    int listsize;
    private final InterstitialAd interstitial;

    public MyAdapter(Context c, int listsize) {
        this.c = c;
        this.listsize = listsize;
        interstitial = new InterstitialAd(c);
        interstitial.setAdUnitId(c.getString(R.string.full_Ads));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @NonNull
    @Override
    public MyAdapter.RecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.card_item, parent, false);
        return new MyAdapter.RecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter.RecyclerVH holder, final int position) {
        try {
            // The asset listing's order is what maps a row to a file, and the same index is sent
            // as "page".
            imgs = c.getAssets().list("img");
            InputStream in = c.getAssets().open("img/" + imgs[position]);
            Drawable d = Drawable.createFromStream(in, null);
            in.close();
            holder.img.setImageDrawable(d);

        } catch (IOException e) {
            // On a failed read the holder's image is left as it was and no new click listener is
            // attached.
            return;
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent i = new Intent(c, ShowActivity.class);
                // The page is the adapter position, so the third thumbnail sends 2.
                i.putExtra("page", position);
                c.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listsize;
    }

    public class RecyclerVH extends RecyclerView.ViewHolder {
        ImageView img;

        public RecyclerVH(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.thumbnail);

        }
    }

    /**
     * Runs on each tap before ShowActivity starts, and shows the ad only once it has loaded.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
            Log.e("Ads 1 Display ", "Ads 1 Display");

        }
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }

}
