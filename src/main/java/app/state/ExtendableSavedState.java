/*
 * Saved-view state that carries a map from string keys to Bundles in addition to the superclass's
 * state. Writing puts the superclass state, the entry count, the keys array and the values array
 * into the parcel in that order. The constructor reads them back in the same order and pairs keys
 * with Bundles by index. Example: entries a and b are written as 2, ["a","b"] and [bundleA,
 * bundleB], then rebuilt as a→bundleA and b→bundleB.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.e.h;

public class ExtendableSavedState
extends b.j.a.a_2

{
    public final h<String, Bundle> states;

    /**
     * Either createFromParcel overload builds the state through the same constructor; the
     * one-argument form passes a null class loader.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>()
            {
                @Override
                public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader)
                {
                    return new ExtendableSavedState(parcel, classLoader);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel parcel)
                {
                    return new ExtendableSavedState(parcel, null);
                }

                @Override
                public ExtendableSavedState[] newArray(int i)
                {
                    return new ExtendableSavedState[i];
                }
            };

    public ExtendableSavedState(Parcel source, ClassLoader loader)
    {
        super(source, loader);

        // The array lengths must equal the written count; Parcel's typed array reads throw when
        // the stored length differs.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);

        this.states = new h<>(size);
        for (int i = 0; i < size; i++)
        {
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The superclass state is written first because the constructor passes the parcel to the
        // superclass before reading the count.
        dest.writeParcelable(c_4, flags);

        int size = states.h;
        dest.writeInt(size);

        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];

        // Keys and values are taken by the same index, so keys[i] and states[i] always form one
        // map entry.
        for (int i = 0; i < size; i++)
        {
            keys[i] = this.states.h(i);
            states[i] = this.states.k(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    @Override
    public String toString()
    {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }
}
