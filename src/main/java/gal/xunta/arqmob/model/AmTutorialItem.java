/*
 * Holds one tutorial page (an image resource id plus title, message and button text) and can be
 * sent in a Parcel. The Parcel constructor reads resource, title, message and buttonText in the
 * same order writeToParcel writes them, so both sides must change together.
 */
package gal.xunta.arqmob.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AmTutorialItem implements Parcelable {

    private int resource;
    private String title;
    private String message;
    private String buttonText;

    public AmTutorialItem(int resource, String title, String message, String buttonText) {
        this.resource = resource;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }


    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * The field order here must match writeToParcel. A mismatch would shift strings into the wrong
     * fields or misread the int.
     */
    public AmTutorialItem(Parcel in) {
        this.resource = in.readInt();
        this.title = in.readString();
        this.message = in.readString();
        this.buttonText = in.readString();
    }

    /**
     * The platform uses this to rebuild single items and arrays of items from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AmTutorialItem createFromParcel(Parcel in) {
            return new AmTutorialItem(in);
        }

        @Override
        public AmTutorialItem[] newArray(int size) {
            return new AmTutorialItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings can be written here, and readString in the constructor returns them as
        // null.
        dest.writeInt(resource);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(buttonText);
    }


    @Override
    public String toString() {
        return "AmTutorialItem{" +
                "resource=" + resource +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", buttonText='" + buttonText + '\'' +
                '}';
    }
}
