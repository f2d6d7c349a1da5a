/*
 * Holds a boolean and notifies every registered Observer with the new value on each setValue call,
 * even when the value is unchanged.
 */
package gal.xunta.arqmob.utils;

import java.io.Serializable;
import java.util.Observable;

public class ObservableTutorialFinish extends Observable implements Serializable {

    private boolean value;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;

        // Needed because notifyObservers does nothing while the changed flag is clear.
        setChanged();
        notifyObservers(value);
    }
}
