/*
 * Holds an int position and notifies observers with the new value on every set, even when the
 * value is unchanged.
 */
package gal.xunta.arqmob.utils;

import java.io.Serializable;
import java.util.Observable;

public class ObservableTutorialPosition extends Observable implements Serializable {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;

        // Observable only delivers notifications after setChanged, so without this call observers
        // would hear nothing.
        setChanged();
        notifyObservers(value);
    }
}
