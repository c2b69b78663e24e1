// Stand-in for AndroidPicker (cn.qqtheme.framework): an administrative area and its name.
package cn.qqtheme.framework.entity;

public abstract class Area {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
