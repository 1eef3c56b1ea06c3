/*
 * Parcelable creator that rebuilds CardSliderLayoutManager.SavedState from a Parcel and allocates
 * typed arrays of it for the parceling framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ramotion.cardslider.CardSliderLayoutManager;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return new CardSliderLayoutManager.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CardSliderLayoutManager.SavedState(parcel);
    }
}
