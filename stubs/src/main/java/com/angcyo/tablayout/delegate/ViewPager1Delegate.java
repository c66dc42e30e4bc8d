// Stand-in for com.angcyo:DslTabLayout's ViewPager delegate, which no registry here serves. It
// holds only what this app calls: ViewPager1Delegate.Companion.install(viewPager, tabLayout, smooth).
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Links a DslTabLayout to a ViewPager: a tab click shows page i, and a page change selects tab i.
 */
public class ViewPager1Delegate {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ViewPager1Delegate install(ViewPager viewPager, DslTabLayout tabLayout, boolean smoothScroll) {
            return new ViewPager1Delegate(viewPager, tabLayout, smoothScroll);
        }
    }

    private ViewPager1Delegate(final ViewPager viewPager, final DslTabLayout tabLayout, final boolean smoothScroll) {
        tabLayout.setCurrentItem(viewPager.getCurrentItem());
        tabLayout.setOnTabSelectedListener(new DslTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                viewPager.setCurrentItem(index, smoothScroll);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position);
            }
        });
    }
}
