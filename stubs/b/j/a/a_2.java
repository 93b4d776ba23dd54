// Stand-in for AndroidX AbsSavedState (shrunk name b.j.a.a): saved state that carries its
// superclass' state first.
package b.j.a;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    /** The superclass' state. */
    public final Parcelable c_4;

    protected a_2(Parcel source, ClassLoader loader) {
        // A null super state is kept as null, where AbsSavedState substitutes EMPTY_STATE.
        c_4 = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
