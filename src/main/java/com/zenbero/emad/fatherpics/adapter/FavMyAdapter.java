/*
 * Shows a list of favourite pictures, where each list entry is a number string naming the asset
 * file img/<entry>.jpg. The constructor stores the caller's list reference, so the list is not
 * copied and the item count follows later changes to it. The constructor also starts loading one
 * interstitial ad. Tapping a thumbnail shows that ad if it has finished loading, then opens
 * ShowActivity with the parsed number as "page" and a "flag" extra of 1.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenbero.emad.fatherpics.R;
import com.zenbero.emad.fatherpics.ShowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FavMyAdapter extends RecyclerView.Adapter<FavMyAdapter.RecyclerVH> {


    /**
     * Loading starts once in the constructor, and displayInterstitial only shows the ad after that
     * load has finished.
     */
    private final InterstitialAd interstitial;
    private List<String> imgs;
    Context c;

    public FavMyAdapter(Context c, List<String> imgs) {
        this.c = c;
        this.imgs = imgs;
        interstitial = new InterstitialAd(c);
        interstitial.setAdUnitId(c.getString(R.string.full_Ads));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    @NonNull
    @Override
    public FavMyAdapter.RecyclerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.card_item, parent, false);
        return new FavMyAdapter.RecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavMyAdapter.RecyclerVH holder, final int position) {

        try {
            if (imgs.size() != 0) {
                // Entries carry no extension, so the entry "12" opens img/12.jpg.
                InputStream in = c.getAssets().open("img/" + imgs.get(position) + ".jpg");
                Drawable d = Drawable.createFromStream(in, null);
                in.close();
                holder.img.setImageDrawable(d);

            } else {
                // Shows a short toast instead of an image when the list is empty.
                Toast.makeText(c, "لا يوجد صور في المفضلة", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            // Holders are recycled, so clearing the image and listener here stops a row that
            // failed to load from keeping the previous item's picture and click target.
            holder.img.setImageDrawable(null);
            holder.img.setOnClickListener(null);
            return;
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent i = new Intent(c, ShowActivity.class);
                // The entry must parse as an integer: "12" sends page 12, while a non-numeric
                // entry throws NumberFormatException when tapped.
                i.putExtra("page", Integer.parseInt(imgs.get(position)));
                // MyAdapter's launch of ShowActivity sends no "flag" extra, so this value is what
                // separates the two launches.
                i.putExtra("flag", 1);
                c.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class RecyclerVH extends RecyclerView.ViewHolder {
        ImageView img;

        public RecyclerVH(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.thumbnail);

        }
    }

    /**
     * Called on every thumbnail tap before the activity starts, and shows nothing while the ad is
     * still loading.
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
