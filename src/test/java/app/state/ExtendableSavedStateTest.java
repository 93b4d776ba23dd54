/*
 * Writes a parcel by hand in the layout ExtendableSavedState reads, then checks that a write
 * followed by a second read keeps the super state and every named bundle.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        return bundle;
    }

    @Test
    public void namedBundlesComeBackAfterTheSuperState() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bundle("super"), 0);
        // After the super state come the count and then two parallel arrays, so name index 0 pairs
        // with bundle index 0.
        parcel.writeInt(2);
        parcel.writeStringArray(new String[]{"first", "second"});
        parcel.writeTypedArray(new Bundle[]{bundle("one"), bundle("two")}, 0);
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        Parcel written = Parcel.obtain();
        read.writeToParcel(written, 0);
        written.setDataPosition(0);
        // The second read goes through the ClassLoaderCreator path with an explicit loader, so
        // both creator entry points are covered.
        ExtendableSavedState again = ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                .createFromParcel(written, getClass().getClassLoader());

        assertEquals("super", ((Bundle) again.c_4).getString("value"));
        Map<String, String> states = new HashMap<>();
        // Names and values are gathered into a map, so the check does not depend on the order the
        // states come back in.
        for (int index = 0; index < again.states.h; index++) {
            states.put(again.states.h(index), again.states.k(index).getString("value"));
        }
        assertEquals(Map.of("first", "one", "second", "two"), states);
    }
}
