/*
 * Checks that the manifest's launcher activity is booklist. It also checks that each of its five
 * rows, in order, shows the expected title and starts the expected screen.
 */
package com.pelralin.kiranchhetri.customkorean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachRowOpensItsScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity reads the manifest, so this fails if another activity resolves for
        // MAIN/LAUNCHER.
        assertEquals(booklist.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name);
        Activity launcher = Robolectric.buildActivity(booklist.class, main).setup().get();
        // booklist sets a bare ListView as its content view, so the ListView is the content
        // frame's first child.
        ListView rows = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        String[] titles = {"맞춤 한국어 2 Customized Korean 2", "맞춤 한국어 4 Customized Korean 4",
                "맞춤 한국어 5 Customized Korean 5", "맞춤 한국어 6 Customized Korean 6", "Privacy Policy"};
        Class<?>[] screens = {custombook2list.class, custombook4list.class, custombook5list.class,
                custombook6list.class, privacy.class};
        assertEquals(titles.length, rows.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], rows.getItemAtPosition(i));
            // getNextStartedActivity removes the intent it returns from the queue, so each round
            // sees only the intent its own click started.
            rows.performItemClick(null, i, i);
            assertEquals(screens[i].getName(),
                    shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
