package com.fenterex.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenterex.ui.callbacks.ScreenController;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Tab order is insertion order, and the title string also serves as the lookup key for the
 * fragment.
 */
public class MediaTrayTabAdapter extends FragmentPagerAdapter
{
    private LinkedHashMap<String, Fragment> fragments;
    private ArrayList<String> titles;
    private ArrayList<Integer> positions;
    
    public MediaTrayTabAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new LinkedHashMap<String, Fragment>();
        this.titles = new ArrayList<String>();
        this.positions = new ArrayList<Integer>();
    }
    
    /**
     * A title already present is ignored, so the first fragment added under a name is kept. position is
     * recorded in positions but takes no part in ordering here.
     */
    public final <T extends Fragment & ScreenController> void addTab(final String title, final int position, final T fragment) {
        if (!this.fragments.containsKey(title)) {
            this.positions.add(position);
            this.titles.add(title);
            this.fragments.put(title, fragment);
        }
    }
    
    @Override
    public Fragment getItem(final int n) {
        if (this.fragments == null || this.fragments.size() == 0) {
            return null;
        }
        // Page n is the fragment of the nth title; n must be below titles.size().
        return this.fragments.get(this.titles.get(n));
    }
    
    /**
     * An index past the end gives null; a negative index still throws from ArrayList.
     */
    public final String getTabTag(final int n) {
        if (n < this.titles.size()) {
            return this.titles.get(n);
        }
        return null;
    }
    
    public final int indexOfTab(final String title) {
        return this.titles.indexOf(title);
    }
    
    @Override
    public CharSequence getPageTitle(final int n) {
        // Tabs carry no text title.
        return "";
    }
    
    @Override
    public int getCount() {
        return this.fragments.size();
    }
    
    /**
     * The fragment map, titles and positions are all emptied, so getCount drops to zero.
     */
    public final void clearTabs() {
        this.fragments.clear();
        this.titles.clear();
        this.positions.clear();
    }
}
