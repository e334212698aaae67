/*
 * Walks every nested class of both R classes by reflection and compares each int field with the id
 * that Resources.getIdentifier returns for the same name and type in the app's package. Mismatches
 * go into one list, so a single failure reports them all.
 */
package com.md.yuhetong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every id in the two hand-kept R classes is the id the linked resource table gives that resource. */
@RunWith(RobolectricTestRunner.class)
public class RIdsTest {
    @Test
    public void handKeptIdsMatchLinkedResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        List<String> bad = new ArrayList<>();
        int checked = 0;
        for (Class<?> r : new Class<?>[]{R.class, com.md.pickerwheelview.R.class}) {
            for (Class<?> type : r.getClasses()) {
                String t = type.getSimpleName();
                for (Field f : type.getFields()) {
                    // styleable holds int[] arrays and int index fields, so each index field is
                    // checked through the array it indexes instead of by its name, and the arrays
                    // themselves are skipped.
                    if (t.equals("styleable")) {
                        if (f.getType() != int.class) continue;
                        for (Field arr : type.getFields()) { // Foo_bar indexes Foo[], which holds attr bar
                            String prefix = arr.getName() + "_";
                            if (arr.getType() == int[].class && f.getName().startsWith(prefix)) {
                                String attr = f.getName().substring(prefix.length());
                                // For example, Foo_bar = 2 requires Foo[2] to equal the id of attr
                                // bar.
                                int want = res.getIdentifier(attr, "attr", pkg);
                                if (((int[]) arr.get(null))[f.getInt(null)] != want) bad.add("styleable." + f.getName());
                                checked++;
                            }
                        }
                        continue;
                    }
                    // getIdentifier returns 0 for a name the table lacks, so such a field also
                    // counts as differing.
                    int want = res.getIdentifier(f.getName(), t, pkg);
                    if (want != f.getInt(null)) bad.add(t + "." + f.getName());
                    checked++;
                }
            }
        }
        // Guards against an empty walk: with no fields found, bad would be empty and the test
        // would pass.
        assertTrue(checked > 1900);
        assertEquals("ids differing from the linked table: " + bad, 0, bad.size());
    }
}
