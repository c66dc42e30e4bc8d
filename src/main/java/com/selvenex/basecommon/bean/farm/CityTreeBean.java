package com.selvenex.basecommon.bean.farm;

import java.util.List;

/**
 * The region tree: the first root's children are the provinces, their children the cities, and
 * the cities' children the districts.
 */
public class CityTreeBean {

    private List<DdCityTreeVOSBean> ddCityTreeVOS;

    public List<DdCityTreeVOSBean> getDdCityTreeVOS() {
        return ddCityTreeVOS;
    }

    public static class DdCityTreeVOSBean {

        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private int cityId;
            private String name;
            /**
             * May be null or empty at the lowest level.
             */
            private List<ChildrenBean> children;

            public int getCityId() {
                return cityId;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }
        }
    }
}
