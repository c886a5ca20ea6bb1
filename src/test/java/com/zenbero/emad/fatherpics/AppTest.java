/*
 * Robolectric tests that drive the app across its screens: browsing the asset grid, opening a
 * picture, adding a favourite, and browsing and opening favourites, including one with no matching
 * picture. Each test starts from main, follows the intents the activities start using next, and
 * uses keep to seed the favourites beforehand.
 */
package com.zenbero.emad.fatherpics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a freshly set-up
     * MainActivity.
     */
    MainActivity main = Robolectric.setupActivity(MainActivity.class);

    RecyclerView list(Activity a) {
        // Each screen sets its view directly as content, so the first child of the content frame
        // is that view.
        return (RecyclerView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Checks which activity was started, then builds that activity from the same intent so its
        // extras are used.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    void select(Activity a) {
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        // Each screen adds exactly one menu item, so item 0 is the action under test.
        a.onOptionsItemSelected(menu.getItem(0));
    }

    ImageView img(ShowActivity show) {
        return (ImageView) ((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0);
    }

    void assertShows(String file, ShowActivity show) throws Exception {
        // Compares decoded pixels rather than drawable objects, because the activity builds its
        // own drawable from the stream.
        assertTrue(BitmapFactory.decodeStream(show.getAssets().open("img/" + file))
                .sameAs(((BitmapDrawable) img(show).getDrawable()).getBitmap()));
    }

    void keep(String... favs) {
        // commit writes synchronously, so the favourites are in place before any screen reads
        // them.
        main.getSharedPreferences("fav", 0).edit().putStringSet("fav", Set.of(favs)).commit();
    }

    RecyclerView favourites() {
        select(main);
        return list(next(main, FavActivity.class));
    }

    @Test
    public void browse() {
        RecyclerView list = list(main);
        // Expects exactly three pictures in the assets folder.
        assertEquals(3, list.getChildCount());
        assertNotNull(((ImageView) list.getChildAt(2)).getDrawable());
    }

    @Test
    public void openPicture() throws Exception {
        list(main).getChildAt(1).performClick();
        // Row 1 is the second entry of the asset listing, expected to be "2.jpg".
        assertShows("2.jpg", next(main, ShowActivity.class));
    }

    @Test
    public void addFavourite() {
        keep("1");
        list(main).getChildAt(2).performClick();
        select(next(main, ShowActivity.class));
        assertEquals("تمت الإضافة إلى المفضلة", ShadowToast.getTextOfLatestToast());
        // The picture opened from row 2 joins the kept "1", giving two favourites.
        assertEquals(2, favourites().getChildCount());
    }

    @Test
    public void browseFavourites() {
        // Set.of fixes no order, so only the row count and one loaded image are checked.
        keep("3", "1");
        RecyclerView list = favourites();
        assertEquals(2, list.getChildCount());
        assertNotNull(((ImageView) list.getChildAt(1)).getDrawable());
    }

    @Test
    public void openFavourite() throws Exception {
        keep("3");
        RecyclerView list = favourites();
        list.getChildAt(0).performClick();
        // The list's context is FavActivity, which is the activity that starts ShowActivity.
        assertShows("3.jpg", next((Activity) list.getContext(), ShowActivity.class));
    }

    @Test
    public void missingFavouriteShowsNothing() {
        // "9" has no matching asset file.
        keep("9");
        RecyclerView list = favourites();
        ImageView row = (ImageView) list.getChildAt(0);
        assertNull(row.getDrawable());
        row.performClick();
        // Clicking the empty row starts no activity.
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        // Opening ShowActivity directly with page 9 and flag 1 still shows no image, because
        // "img/9.jpg" cannot be opened.
        Intent i = new Intent().putExtra("page", 9).putExtra("flag", 1);
        assertNull(img(Robolectric.buildActivity(ShowActivity.class, i).setup().get()).getDrawable());
    }
}
