/*
 * Animator listener that, when an animation ends, sets the album root layout of
 * KlqIuxPhotosActivity to GONE, reaching it through that activity's static accessor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity;

/**
 * Hides the album backdrop when the slide-out ends.
 */
public class AlbumAnimatorListener extends AnimatorListenerAdapter {
    public final KlqIuxPhotosActivity activity;

    public AlbumAnimatorListener(KlqIuxPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, unlike INVISIBLE, also frees the layout space the album list took.
        KlqIuxPhotosActivity.getAlbumRootLayout(activity).setVisibility(View.GONE);
    }
}
