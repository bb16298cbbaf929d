/*
 * Shows a fixed list of views that already exist as the pages of a ViewPager. Each view moves into
 * the pager when its page is needed and is removed when the page is dropped. The key object for
 * each page is the view itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per view, in list order.
 */
public class LoanPagerAdapter extends PagerAdapter {
    /**
     * The list is held as given; getCount follows it, so a change to it needs
     * notifyDataSetChanged.
     */
    public List<? extends View> views;

    public LoanPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The pages are declared in the layout, so a page may still sit in its first parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Adding a view that still has a parent throws IllegalStateException; the detach above
        // prevents that.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list, so it can be added again when its page returns.
        container.removeView((View) object);
    }
}
