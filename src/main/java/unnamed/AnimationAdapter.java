/*
 * Replaces only the add animation of RecyclerView's default animator. New items start at zero
 * scale and grow to full size over the add duration.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/** Item animator whose added items grow in with the given interpolator; other changes as default. */
public class AnimationAdapter extends DefaultItemAnimator {
    private final TimeInterpolator interpolator;

    public AnimationAdapter(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setInterpolator(interpolator).setDuration(getAddDuration())
                .withEndAction(() -> dispatchAddFinished(holder)).start();
        // Returning false tells the animator nothing waits for runPendingAnimations. The scale
        // starts now and reports its end through dispatchAddFinished, which the animator needs
        // before it counts the add as done.
        return false;
    }
}
