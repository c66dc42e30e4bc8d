/*
 * Combines the farm list, area version and city tree callbacks into one view contract.
 */
package com.selvenex.didiproject.iview;

public interface MainActivityView extends FarmListView, AreaVersionView, CityTreeView {
}
