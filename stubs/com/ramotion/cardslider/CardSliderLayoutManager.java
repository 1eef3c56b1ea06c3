// Replacement for Ramotion's CardSliderLayoutManager (card-slider, not served): a horizontal
// card row whose updateViewScale() scales each card by its distance from the active card.
package com.ramotion.cardslider;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.SavedStateCreator;

/**
 * This stub builds on LinearLayoutManager, while Ramotion's class is its own
 * RecyclerView.LayoutManager that lays out the cards itself.
 */
public class CardSliderLayoutManager extends LinearLayoutManager {

    public final int activeCardLeft;
    public final int cardWidth;

    public CardSliderLayoutManager(Context context, int activeCardLeft, int cardWidth) {
        super(context, HORIZONTAL, false);
        this.activeCardLeft = activeCardLeft;
        this.cardWidth = cardWidth;
    }

    /** Full size at the active card's left, a tenth smaller per card width away, down to half. */
    public void updateViewScale() {
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            float away = Math.abs(getDecoratedLeft(card) - activeCardLeft) / (float) cardWidth;
            float scale = Math.max(0.5f, 1f - 0.1f * away);
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        public int anchorPos;

        public SavedState(Parcel in) {
            anchorPos = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(anchorPos);
        }
    }
}
