/*
 * Pager adapter that shows one WebsiteVisitFragment per visit, building each page on demand from
 * the held list with its position. bind appends visits and tells the pager that the data changed.
 * updateVisit replaces a matching entry in place.
 */
package com.zalderen.ui.website;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.data.model.Visit;
import com.zalderen.ui.website.website_visit.WebsiteVisitFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class WebsiteVisitsAdapter extends FragmentStatePagerAdapter
{
    private List<Visit> visitItems;

    public WebsiteVisitsAdapter(FragmentManager fm, ArrayList<Visit> visitItems) {
        super(fm);
        this.visitItems = visitItems;
    }

    @Override
    public Fragment getItem(int position) {
        return WebsiteVisitFragment.newInstance(visitItems.get(position), position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but bind and updateVisit need a non-null list.
        return visitItems != null ? visitItems.size() : 0;
    }

    public void bind(List<Visit> visits) {
        // Visits are appended after the existing ones, so current page positions stay the same.
        visitItems.addAll(visits);
        notifyDataSetChanged();
    }

    public void updateVisit(Visit visit) {
        if (!visitItems.isEmpty()) {
            ListIterator iterator = visitItems.listIterator();
            while (iterator.hasNext()) {
                Visit original = (Visit) iterator.next();
                if (visit.getId() == original.getId()) {
                    // Only the first entry with a matching id is replaced, and it keeps its
                    // position in the list.
                    iterator.set(visit);
                    break;
                }
            }
        }
    }
}
