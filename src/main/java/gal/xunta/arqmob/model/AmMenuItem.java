/*
 * Holds one menu entry: an id used to match the selection, an icon resource id, a display name and
 * a selected flag. It can be sent in a Parcel. Reading and writing use the same field order (id,
 * name, resource, selected) and must stay in step.
 */
package gal.xunta.arqmob.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class AmMenuItem implements Parcelable {

    private int id;
    private int resource;
    private String name;
    private boolean selected;


    public AmMenuItem(int id, int resource, String name, boolean selected) {
        this.id = id;
        this.resource = resource;
        this.name = name;
        this.selected = selected;
    }

    public AmMenuItem(int id, int resource, String name) {
        this.id = id;
        this.resource = resource;
        this.name = name;
        this.selected = false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other puts values into the wrong fields.
     */
    public AmMenuItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.resource = in.readInt();
        // From Android Q onward the flag is read with readBoolean. Earlier versions read a byte,
        // where any non-zero value means true. This branch must match the one in writeToParcel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.selected = in.readBoolean();
        } else {
            this.selected = in.readByte() != 0;
        }
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public AmMenuItem createFromParcel(Parcel in) {
            return new AmMenuItem(in);
        }

        @Override
        public AmMenuItem[] newArray(int size) {
            return new AmMenuItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(resource);
        // Below Q, true is written as 1 and false as 0, which the constructor reads back with its
        // != 0 test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(selected);
        }else {
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }

    @Override
    public String toString() {
        return "AmMenuItem{" +
                "id=" + id +
                ", resource=" + resource +
                ", name='" + name + '\'' +
                ", selected=" + selected +
                '}';
    }
}
