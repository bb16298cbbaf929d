/*
 * Scales ViewPager pages by their distance from the centre, so neighbouring cards look smaller.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the current one shrink a little.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // The distance is capped at 1: position 0 gives scale 1.0, 0.5 gives 0.95, and 1 or more
        // gives 0.9.
        float scale = 1 - Math.min(Math.abs(position), 1) * 0.1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
