/*
 * Reads the bundled area list as JSON in the background, then on the main thread either reports
 * failure to the Callback or builds a bottom-anchored dialog with province, city and county
 * wheels. The names given to execute become the first selections, and the hide flags and callback
 * are read only once the list arrives. Turning the province wheel refills the city and county
 * wheels, and turning the city wheel refills the county wheel. The right-hand bar button turns the
 * three wheel indexes back into area objects for the callback.
 */
package com.melsalix.qudaoge.composition.main.personal.spread;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the province/city/county list shipped with the app (assets/city.json) off the main thread,
 * then shows a picker of three linked wheels at the bottom of the screen. execute takes the names
 * to preselect: province, city, county (a name matches an area whose name starts with it).
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {

    /**
     * Used both to open the asset and as the context for every view and for the dialog.
     */
    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private Callback callback;
    /**
     * Names to preselect, indexed by level: 0 province, 1 city, 2 county. It is empty by default,
     * so every wheel starts at index 0 unless execute supplies names.
     */
    private String[] selected = new String[0];

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // A null varargs array keeps the empty default, so indexOf can read selected.length
        // without a null check.
        if (params != null) {
            selected = params;
        }
        // try-with-resources closes the asset stream whether parsing succeeds or throws.
        try (InputStream in = activity.getAssets().open("city.json")) {
            return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            // A missing asset and malformed JSON both end as null, which onPostExecute reports the
            // same way as an empty list.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Province> provinces) {
        // An empty list also counts as a failure, because show calls provinces.get(p) and an empty
        // list has no index 0.
        if (provinces == null || provinces.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        show(provinces);
    }

    private void show(final List<Province> provinces) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        TextView cancel = barButton("取消");
        TextView submit = barButton("确定");
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        // This zero-width view with weight 1 takes all leftover width, which pushes the two
        // buttons to opposite ends of the bar.
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, dp(40), 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        root.addView(top);

        LinearLayout wheels = new LinearLayout(activity);
        final WheelView provinceWheel = new WheelView(activity);
        final WheelView cityWheel = new WheelView(activity);
        final WheelView countyWheel = new WheelView(activity);
        // Every wheel gets equal weight over zero width, so the visible wheels share the row
        // evenly; a GONE wheel takes no space, and the other two then get half the width each.
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, countyWheel}) {
            wheel.setWrapSelectorWheel(false);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Hiding only changes visibility: the province wheel still holds the preselected index,
        // and its value still drives the city and county lists.
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        root.addView(wheels);

        // Selections cascade: the city list depends on the chosen province p, and the county list
        // depends on both p and the chosen city c.
        final int p = indexOf(provinces, 0);
        provinceWheel.setItems(names(provinces), p);
        final int c = indexOf(provinces.get(p).getCities(), 1);
        cityWheel.setItems(names(provinces.get(p).getCities()), c);
        // If the province has no cities, c is 0 and counties returns an empty list, so the county
        // wheel gets no names.
        countyWheel.setItems(names(counties(provinces, p, c)), indexOf(counties(provinces, p, c), 2));

        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province resets both lower wheels to their first entry; the preselected
                // names apply only to the first display.
                cityWheel.setItems(names(provinces.get(newVal).getCities()), 0);
                countyWheel.setItems(names(counties(provinces, newVal, 0)), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The province comes from its wheel because this listener receives only the city
                // index.
                countyWheel.setItems(names(counties(provinces, provinceWheel.getValue(), newVal)), 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Wheel values can serve as list indexes because names builds each wheel's items
                // from the same list, in the same order.
                Province province = provinces.get(provinceWheel.getValue());
                // A province without cities gives a null city, so get is never called on an empty
                // list.
                City city = province.getCities().isEmpty() ? null : province.getCities().get(cityWheel.getValue());
                List<County> counties = counties(provinces, provinceWheel.getValue(), cityWheel.getValue());
                // With the county wheel hidden, the county is always null, even when the city has
                // counties.
                County county = hideCounty || counties.isEmpty() ? null : counties.get(countyWheel.getValue());
                if (callback != null) {
                    callback.onAddressPicked(province, city, county);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Pins the dialog to the bottom edge at full screen width, with its height fitted to
            // the bar and the wheels.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Returns the chosen city's counties, or a new empty list when the city index is not below the
     * province's city count. For example, index 0 gives an empty list when the province has no
     * cities.
     */
    private static List<County> counties(List<Province> provinces, int province, int city) {
        List<City> cities = provinces.get(province).getCities();
        return city < cities.size() ? cities.get(city).getCounties() : new ArrayList<County>();
    }

    /** The index of the first area whose name starts with the preselected name at that level, else 0. */
    private int indexOf(List<? extends Area> areas, int level) {
        if (level < selected.length && selected[level] != null) {
            for (int i = 0; i < areas.size(); i++) {
                // The first match wins, so a short name shared as a prefix by several areas picks
                // the earliest one. With selected of length 1, levels 1 and 2 skip the loop and
                // return 0.
                if (areas.get(i).getAreaName().startsWith(selected[level])) {
                    return i;
                }
            }
        }
        return 0;
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        return button;
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result: at density 1.5,
     * dp(15) gives 22 and dp(40) gives 60.
     */
    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    public interface Callback {
        void onAddressInitFailed();

        /**
         * province is never null. city is null when the province has no cities, and county is null
         * when the county wheel is hidden or the city has no counties. Both methods run on the
         * main thread.
         */
        void onAddressPicked(Province province, City city, County county);
    }
}
